/*
 * Visibility callback for post-mode photos whose hide and show do nothing. canScroll allows
 * scrolling unless the component is the float variant. A PostModePhotosFloatComponent gets false,
 * and any other PostModePhotosComponent gets true.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent;
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosFloatComponent;

public final class PostModeDelegate implements VisibilityCallback4 {
    public final PostModePhotosComponent component;

    @Override // app.ui.VisibilityCallback4
    public final void onHide() {
    }

    @Override // app.ui.VisibilityCallback4
    public final void onShow() {
    }

    public PostModeDelegate(PostModePhotosComponent photoFeedComponent) {
        this.component = photoFeedComponent;
    }

    @Override // app.ui.VisibilityCallback4
    public final boolean canScroll() {
        this.component.getClass();
        return !(this.component instanceof PostModePhotosFloatComponent);
    }
}
