/*
 * Sizes a ViewPager from an input size through the A/B layout strategy and hides the companion
 * TextView. When the adaptation service applies, the input is first halved and reduced by 42. The
 * strategy also decides whether the pager keeps its padding; if it does not, the padding, page
 * margin and clip-to-padding are reset.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.homepage.api.msadapt.IMSAdaptionService;

public final class PagerLayoutHelper {
    public static final PagerLayoutHelper INSTANCE = new PagerLayoutHelper();

    public static void applyPagerLayout(Context context, TextView textView, ViewPager viewPager, int i) {
        if (ServiceManager.get().getService(IMSAdaptionService.class).shouldAdapt(context)) {
            // Example: an input of 1000 becomes 500 - 42 = 458.
            i = (i >> 1) - 42;
        }
        ViewUtils2.setVisibility(textView, 8);
        AbTestManager abTestManager = AbTestManager.INSTANCE;
        // The input is scaled before the strategy is consulted; for example, 458 × 0.48104957 ≈
        // 220.3, which is truncated to 220.
        int pageHeight = abTestManager.getSettings().getLayoutStrategy().getPageHeight((int) (i * 0.48104957f));
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
        marginLayoutParams.height = pageHeight;
        // usesPagerPadding receives the possibly halved input, not the scaled height.
        if (!abTestManager.getSettings().getLayoutStrategy().usesPagerPadding(i, viewPager)) {
            viewPager.setPadding(0, 0, 0, 0);
            viewPager.setPageMargin(ColorFactory.toPx(0.0d));
            viewPager.setClipToPadding(true);
        }
        // The layout params are applied last, so both the new height and any padding reset are in
        // place.
        ViewUtils2.setLayoutParams(viewPager, marginLayoutParams);
    }
}
