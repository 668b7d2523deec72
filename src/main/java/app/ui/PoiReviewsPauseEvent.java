/*
 * Bus event whose inReportOrImageGallery flag is always true, since the only constructor sets it.
 * As a result, any two instances are equal, hash alike and print the same.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PoiReviewsPauseEvent implements IEvent {
    public final boolean inReportOrImageGallery;

    public PoiReviewsPauseEvent() {
        this.inReportOrImageGallery = true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PoiReviewsPauseEvent)) {
            return false;
        }
        // The flag never varies, so this is true for every pair of instances.
        return this.inReportOrImageGallery == ((PoiReviewsPauseEvent)obj).inReportOrImageGallery;
    }

    @Override
    public int hashCode() {
        // ViewUtils.hashBoolean gives the hash, the same for every instance.
        return ViewUtils.hashBoolean(this.inReportOrImageGallery);
    }

    @Override
    public IEvent post() {
        EventPoster.post(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        EventPoster.postSticky(this);
        return this;
    }

    @Override
    public String toString() {
        // Always yields PoiReviewsPauseEvent(inReportOrImageGallery=true), through a pooled
        // builder.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("PoiReviewsPauseEvent(inReportOrImageGallery=").append(this.inReportOrImageGallery).append(')'));
    }
}
