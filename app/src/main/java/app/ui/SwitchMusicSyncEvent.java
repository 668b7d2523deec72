/*
 * Immutable event holding an isFromUserClick flag; events with the same flag are equal and hash
 * alike.
 */
package app.ui;

public final class SwitchMusicSyncEvent {
    public final boolean isFromUserClick;

    /**
     * There is no default constructor, so every caller must give the flag explicitly.
     */
    public SwitchMusicSyncEvent(boolean isFromUserClick) {
        this.isFromUserClick = isFromUserClick;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SwitchMusicSyncEvent)) return false;
        SwitchMusicSyncEvent other = (SwitchMusicSyncEvent) o;
        return this.isFromUserClick == other.isFromUserClick;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the flag alone, which keeps it consistent with equals.
        return ViewUtils5.hashBoolean(this.isFromUserClick);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("SwitchMusicSyncEvent(");
        sb.append("isFromUserClick=");
        sb.append(this.isFromUserClick);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
