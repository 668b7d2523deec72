/*
 * Builds a CalendlyTitleBinding from the slot's content view. It looks up an icon, two title texts
 * and a fourth view in that order, and throws at the first one absent.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class CalendlyTitleBindingFactory extends LambdaBase implements Function1 {
    public final UISlotAssem slotAssem;

    public CalendlyTitleBindingFactory(UISlotAssem assem) {
        super(1);
        this.slotAssem = assem;
    }

    @Override
    public Object invoke(Object input) {
        View contentView = slotAssem.getContentView();
        // viewId is moved forward before each lookup so the exception names the failing id. For
        // example, if both texts exist but R.id.fut does not, the message carries R.id.fut's
        // resource name.
        int viewId = R.id.bxv;
        LiveIconView icon = (LiveIconView) ViewFinder.find(R.id.bxv, contentView);
        if (icon != null) {
            viewId = R.id.bxw;
            TitleTextView startText = (TitleTextView) ViewFinder.find(R.id.bxw, contentView);
            if (startText != null) {
                viewId = R.id.bxx;
                TitleTextView endText = (TitleTextView) ViewFinder.find(R.id.bxx, contentView);
                if (endText != null) {
                    viewId = R.id.fut;
                    View safeArea = ViewFinder.find(R.id.fut, contentView);
                    // The fourth view is checked only for presence and is not stored in the
                    // binding.
                    if (safeArea != null) {
                        return new CalendlyTitleBinding((ConstraintLayout) contentView, icon, startText, endText);
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException itself if the id cannot be resolved.
        String resourceName = contentView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
