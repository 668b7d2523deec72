/*
 * Builds a log message only when invoked, using a pooled StringBuilder: a fixed prefix, the
 * trigger's disposed state and the trigger itself. It returns whatever StringBuilderPool.release
 * gives back.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.GameLiveBottomBarAssemTriggerV2;

import kotlin.jvm.functions.Function0;

public final class BottomBarUnselectedLogSupplier extends LambdaBase<Object> implements Function0<Object> {
    public final GameLiveBottomBarAssemTriggerV2 trigger;

    @Override
    public final Object invoke() {
        StringBuilder builder = StringBuilderPool.acquire().append("onHolderUnselected ,is disposed ");
        // A null disposable appends the text null instead of true or false, so the message then
        // reads "is disposed null".
        DisposableRef disposable = trigger.disposable;
        return StringBuilderPool.release(builder.append(disposable != null ? Boolean.valueOf(disposable.isDisposed()) : null)
                .append(" , ").append(trigger));
    }

    public BottomBarUnselectedLogSupplier(GameLiveBottomBarAssemTriggerV2 trigger) {
        super(0);
        this.trigger = trigger;
    }
}
