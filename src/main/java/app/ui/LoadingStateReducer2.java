/*
 * Reacts to load status changes for the bio loading assem. The second argument is the new status:
 * while it is IS_LOADING the loading dots animate and their layout is visible, and any other
 * value, null included, stops the animation and sets the layout gone. Each view is null-checked,
 * so a missing one is just skipped.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioLoadingAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingStateReducer2 extends LambdaBase implements Function2 {
    public final PcsServiceBioLoadingAssem assem;

    public LoadingStateReducer2(PcsServiceBioLoadingAssem pcsServiceBioLoadingAssem) {
        super(2);
        this.assem = pcsServiceBioLoadingAssem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Enum constants are singletons, so reference comparison is enough here; the first
        // argument is never read.
        if (obj2 == LoadStatus5.IS_LOADING) {
            LoadingDotsView loadingView = this.assem.loadingView;
            if (loadingView != null) {
                loadingView.startAnimation();
            }
            ConstraintLayout loadingLayout = this.assem.loadingLayout;
            if (loadingLayout != null) {
                LiveUtilsKt.setVisible(loadingLayout);
            }
        } else {
            LoadingDotsView loadingView2 = this.assem.loadingView;
            if (loadingView2 != null) {
                loadingView2.stopAnimation();
            }
            ConstraintLayout loadingLayout2 = this.assem.loadingLayout;
            if (loadingLayout2 != null) {
                LiveUtilsKt.setGone(loadingLayout2);
            }
        }
        return Unit.INSTANCE;
    }
}
