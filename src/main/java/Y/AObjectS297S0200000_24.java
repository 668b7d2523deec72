/*
 * Holds two sticker-prop detail callbacks behind one Function0, chosen by switching_field. One
 * shows an error and shifts the content below the header. The other shows the prop guide only
 * while the stored click status is still 0.
 */
package Y;

import X.ClickStatusStore;
import X.ViewUtils5;
import X.ViewVisibility4;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.prop.fragment.StickerPropDetailFragment;
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean;

import kotlin.jvm.functions.Function0;

public class AObjectS297S0200000_24 implements Function0 {
    public final int switching_field;
    public Object arms;
    public Object boots;

    public AObjectS297S0200000_24(Object obj, Object obj2, int i) {
        this.switching_field = i;
        this.arms = obj;
        this.boots = obj2;
    }

    public static final Object invoke$0(AObjectS297S0200000_24 self) {
        StickerPropDetailFragment stickerPropDetailFragment = (StickerPropDetailFragment) self.arms;
        Exception e = (Exception) self.boots;
        String str = StickerPropDetailFragment._pnsPageId;
        stickerPropDetailFragment.showError(e);
        // The content layout's params must be RelativeLayout.LayoutParams, or the cast throws. A
        // visible header (0 is View.VISIBLE) gets a 52 dp top margin, and any other visibility
        // gets none.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) stickerPropDetailFragment.contentLayout.getLayoutParams();
        if (stickerPropDetailFragment.headerView.getVisibility() == 0) {
            layoutParams.topMargin = (int) ViewVisibility4.dpToPx(52.0f, stickerPropDetailFragment.getContext());
        } else {
            layoutParams.topMargin = 0;
        }
        ViewUtils5.setLayoutParams(stickerPropDetailFragment.contentLayout, layoutParams);
        return null;
    }

    public static final Object invoke$1(AObjectS297S0200000_24 self) {
        StickerPropDetailFragment stickerPropDetailFragment2 = (StickerPropDetailFragment) self.arms;
        NewFaceStickerBean sticker = (NewFaceStickerBean) self.boots;
        String str2 = StickerPropDetailFragment._pnsPageId;
        ViewParent parent = stickerPropDetailFragment2.guideView.getParent();
        // A guide view with no parent, or with a parent that is not a ViewGroup, ends the body
        // without a guide.
        if (!(parent instanceof ViewGroup)) {
            return null;
        }
        String pageId = stickerPropDetailFragment2.pageIdProvider.getPageId();
        // A non-empty page id reads a key built from that id, and an empty one reads the shared
        // "click_status" key. A key never written reads as the default 0, so the guide shows.
        if (!pageId.isEmpty()) {
            if (ClickStatusStore.getPreferences().getInt(ClickStatusStore.keyFor(pageId), 0) == 0) {
                stickerPropDetailFragment2.showGuide(sticker);
            }
        } else if (ClickStatusStore.getPreferences().getInt("click_status", 0) == 0) {
            stickerPropDetailFragment2.showGuide(sticker);
        }
        return null;
    }

    // Runs the lambda body selected by switching_field.
    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            default:
                return null;
        }
    }
}
