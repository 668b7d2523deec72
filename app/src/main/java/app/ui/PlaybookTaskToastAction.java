package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybookTaskToastAction extends LambdaBase implements Function0 {
    public PlaybookTaskToastAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Run on the main thread via PlaybookTaskOptions.
        ToastUtils.show(com.ss.android.ugc.tiktok.lite.R.string.wam);
        return Unit.INSTANCE;
    }
}
