/*
 * Two-argument callback that shows or hides the footer's view in response to a visibility flag,
 * consulting the current main page setup state.
 */
package app.ui;

import Y.ALAdapterS14S0100000_17;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.assem.OneStopFooterAssem;
import com.bytedance.assem.arch.core.UIAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FooterVisibilityUpdater extends LambdaBase implements Function2 {
    public final OneStopFooterAssem $assem;

    public FooterVisibilityUpdater(OneStopFooterAssem oneStopFooterAssem) {
        super(2);
        this.$assem = oneStopFooterAssem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UIAssem uiAssem = (UIAssem) obj;
        boolean visible = (Boolean) obj2;
        ButtonLoadingHolder state = (ButtonLoadingHolder) this.$assem.getVm26().getState();
        // Fades in over 400 only when visible and the setup state is unknown or non-zero; a
        // visible request with setupState 0 still falls through to hiding.
        if (visible) {
            MainPageState value = state.mainPage.getValue();
            if (value == null || value.setupState != 0) {
                LiveUtilsKt.fadeIn(400L, uiAssem.getView());
                return Unit.INSTANCE;
            }
        }
        View view = uiAssem.getView();
        if (view != null) {
            // Hiding animates alpha to zero over 150 and is skipped when the view is null.
            view.animate().alpha(0.0f).setDuration(150L).setListener(new ALAdapterS14S0100000_17(view, 41));
        }
        return Unit.INSTANCE;
    }
}
