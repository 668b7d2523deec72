/*
 * Applies window insets for one of three hosts chosen by $t, and returns the received insets to
 * the caller. Variant 0 pads the bottom of a PoiOrderSubmitSlashFragment view and records the
 * bottom inset. Variant 1 tracks a flag of the insets on FavoriteVideoTabRootFragment and removes
 * its global layout listener. Variant 2 sizes the content of ReportWebPageDialogActivity and
 * applies adjusted insets to the view. Any other $t returns null.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.compliance.business.report.ReportWebPageDialogActivity;
import com.ss.android.ugc.aweme.favorites.business.video.FavoriteVideoTabRootFragment;
import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitSlashFragment;

import p4.ViewTouchHelper;

public class InsetsApplyHandler implements _0adU {
    /**
     * Cast on every call to the host type of the selected variant.
     */
    public Object $bullet$host;
    // Selects which callback variant this instance runs.
    public final int $t;

    public InsetsApplyHandler(Object obj, int i) {
        this.$t = i;
        this.$bullet$host = obj;
    }

    public static final _15AZ onApplyWindowInsets$1(InsetsApplyHandler v, View view, _15AZ windowinsetscompat) {
        // The flag read with argument 8 is compared to pendingSearchFocus, so the panel actions
        // run only when the value changes, not on every inset dispatch.
        boolean visible = windowinsetscompat.LJIIIIZZ(8);
        FavoriteVideoTabRootFragment favoriteVideoTabRootFragment = (FavoriteVideoTabRootFragment) v.$bullet$host;
        if (visible != favoriteVideoTabRootFragment.pendingSearchFocus) {
            favoriteVideoTabRootFragment.pendingSearchFocus = visible;
            // A change to true opens the search panel. A change to false turns off the profile
            // touch observer, but only while the fragment is resumed and visible.
            if (visible) {
                favoriteVideoTabRootFragment.openSearchPanel();
            } else if (favoriteVideoTabRootFragment.isResumedVisible()) {
                ((FavoriteVideoTabRootFragment) v.$bullet$host).setProfileTouchObserver(false);
            }
        }
        FavoriteVideoTabRootFragment favoriteVideoTabRootFragment2 = (FavoriteVideoTabRootFragment) v.$bullet$host;
        LayoutChangeListener3 layoutchangelistener3 = favoriteVideoTabRootFragment2.layoutListener;
        // The listener is cleared after removal, so it is removed at most once. When the view tree
        // observer is no longer alive, removal is skipped and the field stays set for a later
        // call.
        if (!(layoutchangelistener3 == null || !view.getViewTreeObserver().isAlive())) {
            ViewUtils2.removeOnGlobalLayoutListener(view.getViewTreeObserver(), layoutchangelistener3);
            ((FavoriteVideoTabRootFragment) v.$bullet$host).layoutListener = null;
        }
        return windowinsetscompat;
    }

    public static final _15AZ onApplyWindowInsets$2(InsetsApplyHandler v, View view, _15AZ windowinsetscompat) {
        // A zero height, as before the first layout, falls back to the full screen height.
        // Otherwise the content height is the view height minus LIZJ() and LJFF(), e.g. 2000 - 100
        // - 60 = 1840.
        if (view.getHeight() == 0) {
            ((ReportWebPageDialogActivity) v.$bullet$host).setContentHeight(ScreenUtils8.getScreenHeight((ReportWebPageDialogActivity) v.$bullet$host));
        } else {
            ((ReportWebPageDialogActivity) v.$bullet$host).setContentHeight((view.getHeight() - windowinsetscompat.LIZJ()) - windowinsetscompat.LJFF());
        }
        // Builds insets through LJIIIZ with zeros in the first and third positions and LJFF() and
        // LIZJ() in the second and fourth, then applies them to the view.
        ViewTouchHelper.applyWindowInsets(view, windowinsetscompat.LJIIIZ(0, windowinsetscompat.LJFF(), 0, windowinsetscompat.LIZJ()));
        return windowinsetscompat;
    }

    /**
     * The padding is the bottom inset plus the footer height plus the sheet offset. The offset
     * counts as 0 when the state marks the sheet hidden, e.g. 40 + 120 + 0 = 160.
     */
    public static final _15AZ onApplyWindowInsets$0(InsetsApplyHandler v, View view, _15AZ insets) {
        // The bottom inset is stored on the fragment and also used for the padding.
        view.setPadding(0, 0, 0, (((PoiOrderSubmitSlashFragment) v.$bullet$host).bottomInset = insets.LIZ(7).LIZLLL) + ((PoiOrderSubmitSlashFragment) v.$bullet$host).getFooterHeight() + (((PlayerState3) ((PoiOrderSubmitSlashFragment) v.$bullet$host).getVm142().getState()).sheetHidden ? 0 : ((PoiOrderSubmitSlashFragment) v.$bullet$host).computeSheetOffset()));
        return insets;
    }

    @Override
    public final _15AZ onApplyWindowInsets(View view, _15AZ windowinsetscompat) {
        switch (this.$t) {
            case 0:
                return onApplyWindowInsets$0(this, view, windowinsetscompat);
            case 1:
                return onApplyWindowInsets$1(this, view, windowinsetscompat);
            case 2:
                return onApplyWindowInsets$2(this, view, windowinsetscompat);
            default:
                return null;
        }
    }
}
