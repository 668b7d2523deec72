/*
 * Two-argument lambda that toggles the loading UI of a PcsServicePlusOptinLoadingAssem by state:
 * LOADING starts the dots animation and shows the root layout, and anything else stops the dots
 * and hides the root. The first argument is ignored, and the assem's views are read on each call,
 * so views assigned after construction are picked up.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.assem.PcsServicePlusOptinLoadingAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingAssemStateHandler extends LambdaBase implements Function2 {
    public final PcsServicePlusOptinLoadingAssem assem;

    public LoadingAssemStateHandler(PcsServicePlusOptinLoadingAssem pcsServicePlusOptinLoadingAssem) {
        super(2);
        this.assem = pcsServicePlusOptinLoadingAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // This is an identity comparison: only State9.LOADING itself matches, and null or any
        // other value takes the hide branch.
        if (obj2 == State9.LOADING) {
            LoadingDotsView loadingDotsView2 = this.assem.loadingView;
            if (loadingDotsView2 != null) {
                loadingDotsView2.startLoading();
            }
            ConstraintLayout constraintLayout = this.assem.rootLayout;
            if (constraintLayout != null) {
                ViewExtensions.show(constraintLayout);
            }
        } else {
            LoadingDotsView loadingDotsView3 = this.assem.loadingView;
            if (loadingDotsView3 != null) {
                loadingDotsView3.stopLoading();
            }
            ConstraintLayout constraintLayout2 = this.assem.rootLayout;
            if (constraintLayout2 != null) {
                ViewExtensions.hide(constraintLayout2);
            }
        }
        return Unit.INSTANCE;
    }
}
