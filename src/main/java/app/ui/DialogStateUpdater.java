/*
 * Applies back and close availability to the link dialog. The first Boolean drives the back button
 * and the second the close button, and the header shows when either is true. Each button is
 * enabled and drawn at full opacity, or disabled at 0.3 alpha, to match its flag. A "show" event
 * is reported only when the header goes from hidden to shown, which the dialog's isHeaderVisible
 * field tracks. The fragment's content container has its bottom padding cleared when the header
 * hides, and set later through a posted ContentPaddingUpdater when the header shows.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.view.PcsThirdPartyLinkDialog;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.view.PcsThirdPartyLinkFragment;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogStateUpdater extends LambdaBase implements Function2 {
    public final PcsThirdPartyLinkDialog dialog;

    public DialogStateUpdater(PcsThirdPartyLinkDialog pcsThirdPartyLinkDialog) {
        super(2);
        this.dialog = pcsThirdPartyLinkDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        PcsThirdPartyLinkDialog pcsThirdPartyLinkDialog = dialog;
        pcsThirdPartyLinkDialog.getClass();
        // For example, (false, true) disables back but keeps the header visible, and only (false,
        // false) hides it.
        boolean z2 = booleanValue || booleanValue2;
        View view = pcsThirdPartyLinkDialog.headerView;
        if (view != null) {
            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden header takes no layout space.
            ViewUtils5.setVisibility(z2 ? 0 : 8, view);
        }
        LiveIconView liveIconView = pcsThirdPartyLinkDialog.backButton;
        if (liveIconView != null) {
            liveIconView.setEnabled(booleanValue);
            ViewUtils5.setAlpha(liveIconView, booleanValue ? 1.0f : 0.3f);
        }
        LiveIconView liveIconView2 = pcsThirdPartyLinkDialog.closeButton;
        if (liveIconView2 != null) {
            liveIconView2.setEnabled(booleanValue2);
            ViewUtils5.setAlpha(liveIconView2, booleanValue2 ? 1.0f : 0.3f);
        }
        // The check reads the previous isHeaderVisible before it is overwritten below, so repeated
        // true updates do not report "show" again.
        if (z2 && !pcsThirdPartyLinkDialog.isHeaderVisible) {
            PcsThirdPartyLinkFragment thirdPartyLinkFragment = pcsThirdPartyLinkDialog.getThirdPartyLinkFragment();
            if (thirdPartyLinkFragment != null) {
                ThirdPartyEventReporter.reportReturnComponent("show", null, thirdPartyLinkFragment.getVm19().getTrackingParams());
            }
        }
        pcsThirdPartyLinkDialog.isHeaderVisible = z2;
        PcsThirdPartyLinkFragment thirdPartyLinkFragment2 = pcsThirdPartyLinkDialog.getThirdPartyLinkFragment();
        if (thirdPartyLinkFragment2 != null) {
            if (!z2) {
                View view2 = thirdPartyLinkFragment2.getView();
                if (view2 != null) {
                    ViewGroup viewGroup = (ViewGroup) view2.findViewById(R.id.x47);
                    if (viewGroup != null) {
                        viewGroup.setPadding(0, 0, 0, 0);
                        viewGroup.setClipToPadding(false);
                    }
                }
            } else {
                // A header just switched from GONE may not have a laid-out height yet, so reading
                // that height is deferred by posting to the header view.
                View view3 = pcsThirdPartyLinkDialog.headerView;
                if (view3 != null) {
                    HandlerHook.viewPost(view3, new ContentPaddingUpdater(thirdPartyLinkFragment2, pcsThirdPartyLinkDialog));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
