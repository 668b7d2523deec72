/*
 * Lays out up to four images inside a rounded frame, inflating a fixed layout and finding its four
 * PortionImageView children on demand. bindImages decides how many views to show from the size of
 * the list, gives each shown view a portion code named for a half or quarter of the frame, and
 * points one load request at each view before asking it to display.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ImageGridLayout extends RoundedFrameLayout {
    /**
     * Deferred view lookups, one per grid cell, built after inflation; the getters below cast each
     * value to PortionImageView.
     */
    public final DeferredValue2 imageView1Lazy;
    public final DeferredValue2 imageView2Lazy;
    public final DeferredValue2 imageView3Lazy;
    public final DeferredValue2 imageView4Lazy;

    public ImageGridLayout(Context context, AttributeSet attributeSet) {
        // Passes 4 as the flag mask; since 4 & 2 is 0, the attribute set given here is kept.
        this(context, attributeSet, 4);
    }

    public ImageGridLayout(Context context, AttributeSet attributeSet, int i) {
        // Bit 2 of the mask swaps the attribute set for null, and the default style is always 0.
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        // Inflation comes before the lookups are set up so that each finder, whenever it is
        // invoked, searches a layout that already holds the four children.
        inflate(getContext(), R.layout.dt7, this);
        this.imageView1Lazy = LazyFactory2.create(new ImageView1Finder(this));
        this.imageView2Lazy = LazyFactory2.create(new ImageView2Finder(this));
        this.imageView3Lazy = LazyFactory2.create(new ImageView3Finder(this));
        this.imageView4Lazy = LazyFactory2.create(new ImageView4Finder(this));
    }

    public final PortionImageView getImageView1() {
        return (PortionImageView) this.imageView1Lazy.getValue();
    }

    public final PortionImageView getImageView2() {
        return (PortionImageView) this.imageView2Lazy.getValue();
    }

    public final PortionImageView getImageView3() {
        return (PortionImageView) this.imageView3Lazy.getValue();
    }

    public final PortionImageView getImageView4() {
        return (PortionImageView) this.imageView4Lazy.getValue();
    }

    /**
     * Requests past the fourth are ignored, because the default branch binds indices 0 to 3 only;
     * each request gets its target view set before display is called on it.
     */
    public final void bindImages(List<? extends ImageLoadRequest> list) {
        switch (list.size()) {
            // An empty list hides every cell and starts no loads.
            case 0:
                ViewVisibilityUtils.hide(getImageView1());
                ViewVisibilityUtils.hide(getImageView2());
                ViewVisibilityUtils.hide(getImageView3());
                ViewVisibilityUtils.hide(getImageView4());
                return;
            case 1:
                ViewVisibilityUtils.show(getImageView1());
                ViewVisibilityUtils.hide(getImageView2());
                ViewVisibilityUtils.hide(getImageView3());
                ViewVisibilityUtils.hide(getImageView4());
                // A single image clears any portion code left on the first view by an earlier bind
                // with more images.
                getImageView1().setPortionCode(null);
                ImageLoadRequest request = ListProtector.get(list, 0);
                request.targetView = getImageView1();
                request.display();
                return;
            case 2:
                ViewVisibilityUtils.show(getImageView1());
                ViewVisibilityUtils.show(getImageView2());
                ViewVisibilityUtils.hide(getImageView3());
                ViewVisibilityUtils.hide(getImageView4());
                // Two images split the frame into a start half and an end half.
                getImageView1().setPortionCode(PortionCode.HALF_START);
                getImageView2().setPortionCode(PortionCode.HALF_END);
                ImageLoadRequest request2 = ListProtector.get(list, 0);
                request2.targetView = getImageView1();
                request2.display();
                ImageLoadRequest request3 = ListProtector.get(list, 1);
                request3.targetView = getImageView2();
                request3.display();
                return;
            case 3:
                ViewVisibilityUtils.show(getImageView1());
                ViewVisibilityUtils.show(getImageView2());
                ViewVisibilityUtils.show(getImageView3());
                ViewVisibilityUtils.hide(getImageView4());
                // Three images: the first takes the start half, and the end half is shared by a
                // top and a bottom quarter; for example list items 0, 1 and 2 go to views 1, 2 and
                // 3.
                getImageView1().setPortionCode(PortionCode.HALF_START);
                getImageView2().setPortionCode(PortionCode.QUARTER_TOP_END);
                getImageView3().setPortionCode(PortionCode.QUARTER_BOTTOM_END);
                ImageLoadRequest request4 = ListProtector.get(list, 0);
                PortionImageView imageView1 = getImageView1();
                request4.targetView = imageView1;
                request4.display();
                ImageLoadRequest request5 = ListProtector.get(list, 1);
                PortionImageView imageView2 = getImageView2();
                request5.targetView = imageView2;
                request5.display();
                ImageLoadRequest request6 = ListProtector.get(list, 2);
                PortionImageView imageView3 = getImageView3();
                request6.targetView = imageView3;
                request6.display();
                return;
            // Four or more images fill all four quarters in the order top start, top end, bottom
            // start, bottom end.
            default:
                ViewVisibilityUtils.show(getImageView1());
                ViewVisibilityUtils.show(getImageView2());
                ViewVisibilityUtils.show(getImageView3());
                ViewVisibilityUtils.show(getImageView4());
                getImageView1().setPortionCode(PortionCode.QUARTER_TOP_START);
                getImageView2().setPortionCode(PortionCode.QUARTER_TOP_END);
                getImageView3().setPortionCode(PortionCode.QUARTER_BOTTOM_START);
                getImageView4().setPortionCode(PortionCode.QUARTER_BOTTOM_END);
                ImageLoadRequest request7 = ListProtector.get(list, 0);
                request7.targetView = getImageView1();
                request7.display();
                ImageLoadRequest request8 = ListProtector.get(list, 1);
                request8.targetView = getImageView2();
                request8.display();
                ImageLoadRequest request9 = ListProtector.get(list, 2);
                request9.targetView = getImageView3();
                request9.display();
                ImageLoadRequest request10 = ListProtector.get(list, 3);
                request10.targetView = getImageView4();
                request10.display();
                return;
        }
    }
}
