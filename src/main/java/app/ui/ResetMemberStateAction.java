/*
 * Callback that resets the banner panel's visibility and then asks the assem to reload the post
 * detail.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetMemberStateAction extends Lambda implements Function0 {
    public final SubSpaceDetailListAssem assem;

    public ResetMemberStateAction(SubSpaceDetailListAssem subSpaceDetailListAssem) {
        super(0);
        this.assem = subSpaceDetailListAssem;
    }

    @Override
    public final Object invoke() {
        ((SpaceBannerPanel) this.assem.lazyViewHelper.getValue()).resetVisibility();
        // The panel reset comes before the reload call.
        this.assem.loadPostDetail();
        return Unit.INSTANCE;
    }
}
