/*
 * Event carrying a single mute flag for an audience live player; it is immutable and is compared,
 * hashed and printed by that flag.
 */
package app.ui;

public final class GameAudienceLivePlayerMuteEvent {
    public final boolean isMute;
    
    /**
     * No default is provided, so every sender must state whether the player is muted.
     */
    public GameAudienceLivePlayerMuteEvent(boolean isMute) {
        this.isMute = isMute;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GameAudienceLivePlayerMuteEvent && this.isMute == ((GameAudienceLivePlayerMuteEvent) obj).isMute);
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashBoolean(this.isMute);
    }

    @Override
    public final String toString() {
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("GameAudienceLivePlayerMuteEvent(isMute=");
        sbConcat.append(this.isMute);
        sbConcat.append(')');
        return StringBuilderUtils.build(sbConcat);
    }
}
