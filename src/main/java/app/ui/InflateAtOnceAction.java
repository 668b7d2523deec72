/*
 * Runs one preload inflate request: when PreloadGate accepts the context, items in multiple-thread
 * mode go to the shared executor, and all other accepted requests are posted to the shared
 * handler.
 */
package app.ui;

import app.lambda.MergedRunnable;

import android.content.Context;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InflateAtOnceAction extends LambdaBase implements Function0 {
    public final Context context;
    public final PreloadItem6 item;
    public final Function0 task;

    public InflateAtOnceAction(Context context, PreloadItem6 preloadItem, ViewInflateAction viewInflateAction) {
        super(0);
        this.context = context;
        this.item = preloadItem;
        this.task = viewInflateAction;
    }

    @Override
    public Object invoke() {
        // If the gate rejects the context, nothing is scheduled and Unit is still returned.
        if (PreloadGate.isAvailable(this.context)) {
            if (this.item.threadMode() == SelectionMode.MUTIPLE) {
                // For example, on API 30 a multiple-thread item runs on the executor, while on API
                // 25 it falls through to the handler post below.
                int i = Build.VERSION.SDK_INT;
                // Background inflation is not used on API 24-27.
                if (i < 24 || i > 27) {
                    ThreadPools.shared.executor().execute(new AsyncInflateRunnable(this));
                    return Unit.INSTANCE;
                }
            }
            ViewUtils5.postRunnable(ThreadPools.shared.handler(), new MergedRunnable(this, 111));
        }
        return Unit.INSTANCE;
    }
}
