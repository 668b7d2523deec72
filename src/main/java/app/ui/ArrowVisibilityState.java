/*
 * State reducer that copies the current ButtonLoadingHolder through copy$default, passing the
 * captured $visible flag in the fourth field slot; ContentListScrollListener applies it when the
 * first visible item changes.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ArrowVisibilityState extends BaseLambda implements Function1 {
    public final boolean $visible;

    public ArrowVisibilityState(boolean z) {
        super(1);
        this.$visible = z;
    }

    @Override
    public final Object invoke(Object setState) {
        return ButtonLoadingHolder.copy$default((ButtonLoadingHolder) setState, null, false, false, this.$visible, null, false, null, null, 247);
    }
}
