/*
 * Immutable event carrying four scroll flags that posts itself on EventBus2, either normally or as
 * sticky. Both post methods return the same instance, so a caller can construct, post and keep the
 * event in one expression. The equality check, the hash and the string form all use the same four
 * flags, so two events built from the same booleans compare equal and hash alike.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

/**
 * This is a event that user scrolls series.
 */
public final class SeriesScrollEvent implements IEvent {
    public final boolean isOverlayShown;
    public final boolean wasOverlayShownOnPreviousVideo;
    public final boolean ifAbleToScroll;
    public final boolean isEndPlay;

    public SeriesScrollEvent(boolean isOverlayShown, boolean wasOverlayShownOnPreviousVideo,
            boolean ifAbleToScroll, boolean isEndPlay) {
        this.isOverlayShown = isOverlayShown;
        this.wasOverlayShownOnPreviousVideo = wasOverlayShownOnPreviousVideo;
        this.ifAbleToScroll = ifAbleToScroll;
        this.isEndPlay = isEndPlay;
    }

    /**
     * Compares the flags in declaration order and stops at the first mismatch; null or any other
     * type gives false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeriesScrollEvent)) {
            return false;
        }
        SeriesScrollEvent that = (SeriesScrollEvent) other;
        if (this.isOverlayShown != that.isOverlayShown) {
            return false;
        }
        if (this.wasOverlayShownOnPreviousVideo != that.wasOverlayShownOnPreviousVideo) {
            return false;
        }
        if (this.ifAbleToScroll != that.ifAbleToScroll) {
            return false;
        }
        return this.isEndPlay == that.isEndPlay;
    }

    /**
     * Folds the four flags with the usual 31 multiplier, in the same order equals checks them, so
     * equal events always produce equal hashes.
     */
    @Override
    public final int hashCode() {
        int result = ViewUtils5.hashBoolean(this.isOverlayShown);
        result = 31 * result + ViewUtils5.hashBoolean(this.wasOverlayShownOnPreviousVideo);
        result = 31 * result + ViewUtils5.hashBoolean(this.ifAbleToScroll);
        return 31 * result + ViewUtils5.hashBoolean(this.isEndPlay);
    }

    @Override
    public final IEvent post() {
        EventBus2.post(this);
        return this;
    }

    /**
     * Goes through EventBus2.postSticky instead of post; like post, it returns this.
     */
    @Override
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }

    @Override
    public final String toString() {
        // The builder comes from StringBuilderUtils.obtain and is turned into the result by
        // StringBuilderUtils.build; for example, SeriesScrollEvent(isOverlayShown=true,
        // wasOverlayShownOnPreviousVideo=false, ifAbleToScroll=true, isEndPlay=false).
        StringBuilder build = StringBuilderUtils.obtain();
        build.append("SeriesScrollEvent(isOverlayShown=");
        build.append(this.isOverlayShown);
        build.append(", wasOverlayShownOnPreviousVideo=");
        build.append(this.wasOverlayShownOnPreviousVideo);
        build.append(", ifAbleToScroll=");
        build.append(this.ifAbleToScroll);
        build.append(", isEndPlay=");
        build.append(this.isEndPlay);
        build.append(')');
        return StringBuilderUtils.build(build);
    }
}
