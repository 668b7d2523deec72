/*
 * Immutable value pairing a playing flag with a LivePhotoPreviewMode; equals, hashCode and
 * toString all cover both fields, so states compare by content.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;

public final class LivePhotoPreviewState {
    public final boolean playing;
    public final LivePhotoPreviewMode mode;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LivePhotoPreviewState)) {
            return false;
        }
        LivePhotoPreviewState livePhotoPreviewState = (LivePhotoPreviewState) obj;
        // The mode is compared by reference, so two equal states must hold the same mode instance.
        if (this.playing != livePhotoPreviewState.playing || this.mode != livePhotoPreviewState.mode) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls mode.hashCode(), so a null mode makes hashing throw NullPointerException.
        return ViewUtils.hashBoolean(this.playing) * 31 + this.mode.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("FullPagePreviewLivePhotoState(playing=");
        sb.append(this.playing);
        sb.append(", currentLiveMode=");
        sb.append(this.mode);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }

    /**
     * The parameter order is mode first, then playing, the reverse of the field order.
     */
    public LivePhotoPreviewState(LivePhotoPreviewMode mode, boolean playing) {
        this.playing = playing;
        this.mode = mode;
    }
}
