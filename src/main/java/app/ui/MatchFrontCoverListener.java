/*
 * Logs the result of a front cover image load under the MatchPlaybookExpandableViewBinder tag;
 * start and image-set events do nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class MatchFrontCoverListener implements ImageLoadListener5 {
    @Override
    public final void onImageSet(Animatable animatable) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFailure(String id, Exception e) {
        // A null exception is allowed; the message part of the log line is then null.
        ALogger.log("MatchPlaybookExpandableViewBinder",
                StringBuilderPool.release(StringBuilderPool.acquire().append("Front cover load failed, ").append(e != null ? e.getMessage() : null)));
    }

    @Override
    public final void onSuccess(int width, int height, String from) {
        ALogger.log("MatchPlaybookExpandableViewBinder", "Front cover load success");
    }
}
