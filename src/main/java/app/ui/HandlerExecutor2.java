/*
 * Executor that passes each runnable, together with the stored handler, to
 * ViewUtils5.postRunnable; the zaq argument is kept as a Handler.
 */
package app.ui;

import android.os.Handler;

import com.google.android.gms.internal.base.zaq;

import java.util.concurrent.Executor;

public final class HandlerExecutor2 implements Executor {

    public final Handler handler;

    public HandlerExecutor2(zaq handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        ViewUtils5.postRunnable(this.handler, runnable);
    }
}
