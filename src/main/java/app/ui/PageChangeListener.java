/*
 * Routes ViewPager page callbacks to a host chosen by type. Type 0 casts owner to BillboardView
 * and reports billboard shows once scrolling settles. Type 1 casts owner to DotIndicatorView and
 * moves its current dot when a page is selected. Any other type falls through to the superclass.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard;

import java.util.List;

public class PageChangeListener extends PageChangeListener8 {
    public final int type;
    public Object owner;

    /**
     * The type must match the class of obj, because each callback casts owner to the class its
     * type expects, and a mismatch throws ClassCastException at the first callback.
     */
    public PageChangeListener(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.type != 0) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            return;
        }
        BillboardView billboardView = (BillboardView) this.owner;
        // Only report once the pager has settled on a page.
        if (positionOffset == 0.0f && positionOffsetPixels == 0) {
            List<ECBillboard> currentBillboards = billboardView.getCurrentBillboards();
            if (currentBillboards != null) {
                Boolean bool = billboardView.pageVisible;
                // A null pageVisible suppresses the report, as does a null billboard list;
                // otherwise the flag goes to reportShow together with the list and
                // getCurrentDaInfo().
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    billboardView.tracker.reportShow(booleanValue, currentBillboards, billboardView.getCurrentDaInfo());
                }
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Type 0 ignores scroll-state changes; every other type forwards them to the superclass.
        if (this.type != 0) {
            super.onPageScrollStateChanged(state);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                DotIndicatorView dotIndicatorView = (DotIndicatorView) this.owner;
                if (dotIndicatorView != null) {
                    dotIndicatorView.setCurrentDot(position);
                    return;
                }
                return;
            default:
                super.onPageSelected(position);
                return;
        }
    }
}
