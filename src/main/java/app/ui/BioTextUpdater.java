/*
 * Two-argument callback for a bio content assembly. When the second argument is true, it sets the
 * subtitle view to a fixed string resource and changes its constraint params: the end constraint
 * is cleared, a 16dp start margin is added and the width wraps its content. The first argument is
 * ignored, and the call always returns Unit.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioContentAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BioTextUpdater extends LambdaBase implements Function2 {
    public final PcsServiceBioContentAssem assembly;

    public BioTextUpdater(PcsServiceBioContentAssem pcsServiceBioContentAssem) {
        super(2);
        this.assembly = pcsServiceBioContentAssem;
    }

    @Override
    public final Object invoke(Object hasSubtitle, Object seeMoreStyle) {
        if (((Boolean) seeMoreStyle).booleanValue()) {
            PcsServiceBioContentAssem assem = this.assembly;
            TextView textView = assem.subtitleView;
            if (textView != null) {
                textView.setText(ResourceUtils4.getStringResource(R.string.xf8));
            }
            View view = assem.subtitleView;
            ConstraintLayoutParams params = null;
            ViewGroup.LayoutParams layoutParams = view != null ? view.getLayoutParams() : null;
            if (layoutParams instanceof ConstraintLayoutParams) {
                params = (ConstraintLayoutParams) layoutParams;
                // -1 clears the end constraint and -2 is WRAP_CONTENT, so the subtitle sizes to
                // its text instead of stretching to the end.
                params.endToEnd = -1;
                params.setMarginStart(SizeUtils.toIntPx(DpUtils.dp(16)));
                params.width = -2;
            }
            StyledTextView target = assem.subtitleView;
            if (target != null) {
                ViewUtils2.updateLayoutParams(target, params);
            }
        }
        return Unit.INSTANCE;
    }
}
