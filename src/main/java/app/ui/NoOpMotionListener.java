/*
 * Motion callback whose start, data, end and failure handlers all do nothing. It can be passed
 * wherever a callback is required but no reaction is wanted.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextMotionData;

public final class NoOpMotionListener implements TextMotionCallback {
    @Override
    public final void onMotionStart() {
    }

    @Override
    public final void onMotionData(TextMotionData data) {
    }

    @Override
    public final void onMotionEnd() {
    }

    @Override
    public final void onFail() {
    }
}
