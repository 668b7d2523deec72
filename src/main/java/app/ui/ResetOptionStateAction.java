/*
 * Callback that hides the overlay controller and then asks the assem to load the post detail
 * again.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetOptionStateAction extends Lambda implements Function0 {
    public final SubSpaceDetailListAssem assem;

    public ResetOptionStateAction(SubSpaceDetailListAssem subSpaceDetailListAssem) {
        super(0);
        this.assem = subSpaceDetailListAssem;
    }

    @Override
    public final Object invoke() {
        ((StatefulOverlayController) this.assem.viewHelperLazy.getValue()).hide();
        // The overlay is hidden before this reload call.
        this.assem.loadPostDetail();
        return Unit.INSTANCE;
    }
}
