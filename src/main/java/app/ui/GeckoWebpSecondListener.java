/*
 * Animation listener for the second FAQ webp image. It only writes start and stop messages to the
 * info log under the FAQ dialog's tag.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class GeckoWebpSecondListener extends AnimationListenerBase {
    @Override
    public final void onStart(Animatable animatable) {
        Logger.logInfo("NoticeBoardFAQDialog", "startGeckoWebpController onStart");
    }

    @Override
    public final void onStop() {
        Logger.logInfo("NoticeBoardFAQDialog", "startGeckoWebpController onStop");
    }
}
