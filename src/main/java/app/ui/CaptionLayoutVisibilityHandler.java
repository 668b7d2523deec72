/*
 * Reacts to tooltip state on a CLACaptionAssemV2 by showing or hiding a content layout in the
 * caption view's container. When showToolTip is true and CaptionSwitch is on, the layout is
 * inflated once, given alpha, start and end background settings and a listener, then made visible.
 * When showToolTip is false, an already inflated layout is hidden. Nothing happens when the
 * assembler has no caption view.
 */
package app.ui;

import Y.ACListenerS148S0100000_30;

import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CaptionLayoutVisibilityHandler extends LambdaBase implements Function2 {

    public CaptionLayoutVisibilityHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object target, Object value) {
        CLACaptionAssemV2 assembler = (CLACaptionAssemV2) target;
        boolean showToolTip = ((TooltipState2) value).showToolTip;
        if (showToolTip) {
            CaptionDisplayView captionView = assembler.captionView;
            if (captionView != null) {
                CaptionContainerHolder helper = captionView.layoutHelper;
                if (CaptionSwitch.isOn()) {
                    // A non-null contentLayout means inflation already happened, so later shows
                    // reuse the same views.
                    if (helper.contentLayout == null) {
                        // With a non-null root, View.inflate attaches the new views to the
                        // container and returns the container itself. The alpha and listener below
                        // therefore apply to the container.
                        View inflated = View.inflate(helper.container.getContext(),
                                R.layout.aaa, helper.container);
                        helper.contentLayout = inflated.findViewById(R.id.izs);
                        ViewUtils5.setViewAlpha(inflated, 1.0F);
                        float scale = AnchorBackgroundHelper.scale;
                        AnchorBackgroundHelper.applyStart(20, helper.contentLayout);
                        AnchorBackgroundHelper.applyEnd(20, helper.contentLayout);
                        ViewUtils5.attachListener(new ACListenerS148S0100000_30(helper, 15), inflated);
                    }
                    LinearLayout contentLayout = helper.contentLayout;
                    if (contentLayout != null) {
                        // The 0 here and the 8 in the hide branch are the values Android defines
                        // for View.VISIBLE and View.GONE.
                        ViewUtils5.setVisibility(0, contentLayout);
                    }
                }
            }
        } else {
            CaptionDisplayView captionView = assembler.captionView;
            if (captionView != null) {
                LinearLayout contentLayout = captionView.layoutHelper.contentLayout;
                if (contentLayout != null) {
                    ViewUtils5.setVisibility(8, contentLayout);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
