package app.ui;

import kotlin.Unit;

/**
 * Callback attached to the [VibeConfigPreload] task. Logs failures of the
 * preload.
 */
public final class PreloadConfigCallback implements Callback23 {

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onError(Exception t) {
        StringBuilder text = StringBuilderUtils.newBuilder()
                .append("preloadVibeConfig onFail ");
        ViewUtils5.logError(t);
        // The appended Unit prints as kotlin.Unit. The exception itself is logged separately, just
        // above.
        StringBuilderUtils.log(text.append(Unit.INSTANCE));
    }
}
