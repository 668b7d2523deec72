/*
 * Immutable value holder for five window facts (scene, mute flags, online state and linked user
 * count), handed to onWindowStateChanged callbacks alongside the old and new window states.
 */
package app.ui;

public final class ExtraInfo {
    public final boolean muteAudio;
    public final boolean muteVideo;
    public final int onlineUserState;
    public final int linkedUserSize;
    public final int scene;

    public ExtraInfo(int scene, int onlineUserState, int linkedUserSize, boolean muteAudio, boolean muteVideo) {
        this.scene = scene;
        this.muteAudio = muteAudio;
        this.muteVideo = muteVideo;
        this.onlineUserState = onlineUserState;
        this.linkedUserSize = linkedUserSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtraInfo)) {
            return false;
        }
        ExtraInfo extraInfo = (ExtraInfo) obj;
        // Two instances are equal only when all five fields match, the same fields hashCode folds
        // in, so equal objects always hash alike.
        if (this.scene != extraInfo.scene || this.muteAudio != extraInfo.muteAudio || this.muteVideo != extraInfo.muteVideo || this.onlineUserState != extraInfo.onlineUserState || this.linkedUserSize != extraInfo.linkedUserSize) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields left to right with multiplier 31, booleans via ViewUtils5.hashBoolean;
        // with boolean hashes a and b the result is
        // (((scene*31+a)*31+b)*31+onlineUserState)*31+linkedUserSize, wrapping on int overflow.
        return (((((((this.scene * 31) + ViewUtils5.hashBoolean(this.muteAudio)) * 31) + ViewUtils5.hashBoolean(this.muteVideo)) * 31) + this.onlineUserState) * 31) + this.linkedUserSize;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ExtraInfo(scene=").append(this.scene).append(", muteAudio=").append(this.muteAudio).append(", muteVideo=").append(this.muteVideo).append(", onlineUserState=").append(this.onlineUserState).append(", linkedUserSize=").append(this.linkedUserSize).append(')'));
    }
}
