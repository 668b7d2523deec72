/*
 * Forwards hide, show and scroll-permission queries to the pager component's photo-number ability,
 * which is looked up again on every call. With no ability, hide and show do nothing and canScroll
 * returns true.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;

public final class PhotoSlideDelegate implements VisibilityCallback4 {
    public final PhotoSlideViewPagerComponent pager;

    @Override // app.ui.VisibilityCallback4
    public final void onHide() {
        VisibilityCallback4 photoNumAbility = this.pager.getPhotoNumAbility();
        if (photoNumAbility != null) {
            photoNumAbility.onHide();
        }
    }

    @Override // app.ui.VisibilityCallback4
    public final void onShow() {
        VisibilityCallback4 photoNumAbility = this.pager.getPhotoNumAbility();
        if (photoNumAbility != null) {
            photoNumAbility.onShow();
        }
    }

    public PhotoSlideDelegate(PhotoSlideViewPagerComponent photoSlideViewPagerComponent) {
        this.pager = photoSlideViewPagerComponent;
    }

    @Override // app.ui.VisibilityCallback4
    public final boolean canScroll() {
        VisibilityCallback4 photoNumAbility = this.pager.getPhotoNumAbility();
        if (photoNumAbility != null) {
            return photoNumAbility.canScroll();
        }
        // Scrolling stays allowed whenever there is no ability to ask.
        return true;
    }
}
