/*
 * One-argument function that turns an AIPlaygroundViewState into a new state built by
 * AIPlaygroundViewState.copy with the progress value fixed at construction; the input state is not
 * changed by this class.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ProgressStateUpdater extends LambdaBase implements Function1 {
    /**
     * Fixed per instance, so each progress update needs its own updater.
     */
    public final float progress;

    public ProgressStateUpdater(float progressValue) {
        super(1);
        this.progress = progressValue;
    }

    @Override
    public final Object invoke(Object obj) {
        //创建新状态副本并更新进度
        return AIPlaygroundViewState.copy((AIPlaygroundViewState) obj, null, false, progress, null, null, null, false, 123);
    }
}
