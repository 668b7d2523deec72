/*
 * Static helpers that show a toast bound to a fragment, using the same tint attribute with one of
 * two string resources. The icon variant adds a tick icon and shows nothing when the fragment is a
 * PoiDetailSlashFragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class PoiTipPresenter {

    public static final PoiTipPresenter instance = new PoiTipPresenter();

    public static final void showPoiTip(Fragment fragment) {
        ToastBuilder6 toastBuilder6 = new ToastBuilder6(fragment);
        toastBuilder6.setTintAttr(R.attr.a0r);
        toastBuilder6.setText(ResourceHelper4.getStringRes(R.string.q36));
        toastBuilder6.show();
    }

    public static final void showPoiTipWithIcon(Fragment fragment) {
        // For this fragment type the method returns before building anything, so no toast appears
        // at all.
        if (fragment instanceof PoiDetailSlashFragment) {
            return;
        }
        ToastBuilder6 toastBuilder6 = new ToastBuilder6(fragment);
        toastBuilder6.setIcon(R.raw.icon_tick_circle_fill);
        toastBuilder6.setTintAttr(R.attr.a0r);
        toastBuilder6.setText(ResourceHelper4.getStringRes(R.string.q6j));
        toastBuilder6.show();
    }
}
