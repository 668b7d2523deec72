/*
 * Reports the outcome of one cover image load to MvEventReporter: the elapsed time on success, or
 * the time plus a message built from the request URI and the error text on failure. The boolean[]
 * is shared with the code that creates the listener, so whichever callback fires first reports and
 * every later callback returns without doing anything.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class CoverImageListener2 extends ImageLoadListener35 {
    public final CoverVideoScene scene;
    /**
     * A one-element array used as a mutable flag that can be shared; index 0 becomes true after
     * the first report.
     */
    public final boolean[] reported;
    public final long startTime;
    public final String imageUrl;

    public CoverImageListener2(CoverVideoScene scene, boolean[] reported, long startTime, String imageUrl) {
        this.scene = scene;
        this.reported = reported;
        this.startTime = startTime;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onFinalImageSet(String id, Object info, Animatable animatable) {
        boolean[] flags = this.reported;
        if (flags[0]) {
            return;
        }
        flags[0] = true;
        // The status is 0 for success here and 1 in onLoadFailed, the same convention
        // CoverVideoScene uses. The cost is the time from startTime to now.
        MvEventReporter.reportCoverImageLoad(0, this.scene.mediaItem, System.currentTimeMillis() - this.startTime, null, null, this.imageUrl, 0, this.scene.position);
    }

    @Override
    public final void onLoadFailed(String id, ImageRequest3 request, Throwable error) {
        boolean[] flags = this.reported;
        if (flags[0]) {
            return;
        }
        flags[0] = true;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // A null request or error adds an empty piece, so the message is at least ": ".
        sb.append(request != null ? request.sourceUri : "");
        sb.append(": ");
        sb.append(error != null ? error.toString() : "");
        String message = StringBuilderUtils.release(sb);
        MvEventReporter.reportCoverImageLoad(1, this.scene.mediaItem, System.currentTimeMillis() - this.startTime, 0, message, this.imageUrl, 0, this.scene.position);
    }
}
