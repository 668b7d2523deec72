package app.ui;

/**
 * Holds one immutable flag, with equality, hashing and text form all derived from it. There is no
 * default constructor, so callers must choose the value.
 */
public final class MuteAudioData {

    public final boolean needMuteAudio;

    public MuteAudioData(boolean needMuteAudio) {
        this.needMuteAudio = needMuteAudio;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } 
        if(o instanceof MuteAudioData) {
            MuteAudioData cn = (MuteAudioData)o;
            // Only this flag is compared, so any two instances with equal flags match.
            return this.needMuteAudio == cn.needMuteAudio;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.needMuteAudio);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("MuteAudioData(needMuteAudio=").append(this.needMuteAudio).append(')'));
    }

}
