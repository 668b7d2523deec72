/*
 * Posts a non-empty text to the main thread, but only while the preview page or a video page is
 * active.
 */
package app.ui;

import Y.ARunnableS2S1000000_3;

public final class BackgroundPoster {

    public static void post(final String text) {
        if (text == null || text.length() == 0) return;

        if (LiveUtilsKt.isPreviewPage() || LiveUtilsKt.isVideoPageActive()) {
            MainThreadHandler.post(new ARunnableS2S1000000_3(text, 0));
        }
    }
}
