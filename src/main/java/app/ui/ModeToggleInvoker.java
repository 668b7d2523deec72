/*
 * State mapper that returns a copy of a PublishViewState with a new BooleanState.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ModeToggleInvoker extends LambdaBase implements Function1 {
    public final boolean $this_apply;
    public final boolean $useShortVideo;

    public ModeToggleInvoker(boolean z, boolean z2) {
        super(1);
        this.$this_apply = z;
        this.$useShortVideo = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The new BooleanState is true only when both flags are true. For example, (true, false)
        // gives false.
        return PublishViewState.copyWith((PublishViewState) obj, null, null, null, null, new BooleanState(Boolean.valueOf(this.$this_apply && this.$useShortVideo)), null, null, 111);
    }
}
