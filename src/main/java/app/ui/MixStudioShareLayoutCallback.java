/*
 * Tracks the soft keyboard for the mix studio share assem. An offset becomes a keyboard height
 * that is stored on the assem and the keyboard service, hiding resets the height to zero, and both
 * cases schedule a relayout of the assem's container. Each event also adds a new
 * MixStudioLayoutListener to the root view's tree observer.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.share.MixStudioShareDMAssem;

public final class MixStudioShareLayoutCallback implements AnimationCallbackAlt {
    public final MixStudioShareDMAssem assem;

    public MixStudioShareLayoutCallback(MixStudioShareDMAssem assem) {
        this.assem = assem;
    }

    @Override
    public void onOffset(int offset) {
        // Nothing happens, not even a relayout, unless an activity is found for the assem.
        HostActivity a = FragmentUtils2.getActivity(this.assem);
        if (a != null) {
            // The navigation bar height is subtracted from the offset: an offset of 900 with a 120
            // bar gives a keyboard height of 780.
            int softInputHeight = offset - ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(a);
            KeyboardServiceHolder.getKeyboardService().setKeyboardHeight(softInputHeight, true);
            assem.keyboardHeight = softInputHeight;
            View view = assem.rootView;
            if (view != null) {
                ViewTreeObserver vto = view.getViewTreeObserver();
                if (vto != null) {
                    String str = "";
                    // A new listener is added on every offset event and is also registered through
                    // ListenerUtils.
                    MixStudioLayoutListener listener = new MixStudioLayoutListener(assem, str, false);
                    android.view.ViewTreeObserver.OnGlobalLayoutListener lis = listener;
                    vto.addOnGlobalLayoutListener(lis);
                    ListenerUtils.registerObserver(vto, lis, android.view.ViewTreeObserver.OnGlobalLayoutListener.class);
                }
            }
            View view2 = assem.getContainerView();
            view2.requestLayout();
        }
    }

    @Override
    public void onHeightChanged(int height) {

    }

    @Override
    public void onHidden() {
        // The keyboard service is not told about the hide; only the assem's height is reset.
        assem.keyboardHeight = 0;
        View view = assem.rootView;
        if (view != null) {
            ViewTreeObserver vto = view.getViewTreeObserver();
            if (vto != null) {
                String str = "";
                MixStudioLayoutListener listener = new MixStudioLayoutListener(assem, str, false);
                android.view.ViewTreeObserver.OnGlobalLayoutListener lis = listener;
                vto.addOnGlobalLayoutListener(lis);
                ListenerUtils.registerObserver(vto, lis, android.view.ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
        View view2 = assem.getContainerView();
        view2.requestLayout();
    }
}
