/*
 * Zero-argument callback that shows one fixed string-resource toast and returns Unit;
 * PlaybookTaskOptions hands it to the main thread.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaybookTaskToastAction extends Lambda implements Function0 {
    public PlaybookTaskToastAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ToastUtils.show(com.ss.android.ugc.tiktok.lite.R.string.wam);
        return Unit.INSTANCE;
    }
}
