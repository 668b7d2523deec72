/*
 * On every scroll, compares the visible bottoms of the fragment's profile header and title views
 * and fades the nickname view in or out over 350 ms. The nickname fades in when the header's
 * bottom is below the title's bottom, and fades out when it is above.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import com.ss.android.ugc.aweme.commercialize.profile.FakeUserProfileFragment;

public final class FakeProfileScrollListener implements ObservableScrollListener {
    public final FakeUserProfileFragment fragment;

    public FakeProfileScrollListener(FakeUserProfileFragment fakeUserProfileFragment) {
        this.fragment = fakeUserProfileFragment;
    }

    @Override
    public final void onScrollChanged(ObservableScrollView2 observableScrollView, int i, int i2, int i3, int i4) {
        Rect rect = ViewCheckHelper.getVisibleRect((View) this.fragment.profileHeaderLazy.getValue());
        Rect rect2 = ViewCheckHelper.getVisibleRect((View) this.fragment.titleLazy.getValue());
        // Alpha checks start an animation only from fully hidden or fully shown. A partly faded
        // nickname, or equal bottoms, starts nothing.
        if (rect.bottom <= rect2.bottom || ((View) this.fragment.nicknameLazy.getValue()).getAlpha() != 0.0f) {
            int i5 = rect.bottom;
            int i6 = rect2.bottom;
            if (i5 < i6 && ((View) this.fragment.nicknameLazy.getValue()).getAlpha() == 1.0f) {
                ((View) this.fragment.nicknameLazy.getValue()).animate().alpha(0.0f).setDuration(350).start();
                return;
            }
            return;
        }
        ((View) this.fragment.nicknameLazy.getValue()).animate().alpha(1.0f).setDuration(350).start();
    }
}
