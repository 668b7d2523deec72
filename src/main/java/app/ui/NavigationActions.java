/*
 * Shows toasts and opens router links for privacy pages, taking the host from
 * PageParams.lifecycleOwner. A Fragment owner is preferred; otherwise an Activity owner is used,
 * or, for the icon toast, the Activity found from the page context. When neither exists, the call
 * does nothing.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.tiktok.lite.R;

public final class NavigationActions implements TpscPrivacyBusiness {
    @Override
    public final void showErrorToast(PageParams pageParams, String str) {
        // An owner that is neither a Fragment nor an Activity gets no error toast.
        LifecycleOwner lifecycleOwner = pageParams.lifecycleOwner;
        if (lifecycleOwner instanceof Fragment) {
            ToastBuilder toastBuilder = new ToastBuilder((Fragment) lifecycleOwner);
            toastBuilder.setMessage(str);
            toastBuilder.show();
        } else if (lifecycleOwner instanceof Activity) {
            ToastBuilder toastBuilder2 = new ToastBuilder((Activity) lifecycleOwner);
            toastBuilder2.setMessage(str);
            toastBuilder2.show();
        }
    }

    @Override
    public final void showToast(View view, String str) {
        ToastBuilder toastBuilder = new ToastBuilder(view);
        toastBuilder.setMessage(str);
        toastBuilder.show();
    }

    /**
     * The string is shown as the message text as given; the toast adds a tick icon tinted with a
     * theme attribute.
     */
    @Override
    public final void showToastRes(PageParams pageParams, String str) {
        LifecycleOwner lifecycleOwner = pageParams.lifecycleOwner;
        Fragment fragment = lifecycleOwner instanceof Fragment ? (Fragment) lifecycleOwner : null;
        if (fragment != null) {
            IconToastBuilder iconToastBuilder = new IconToastBuilder(fragment);
            iconToastBuilder.setIcon(R.raw.icon_tick);
            iconToastBuilder.setTint(R.attr.a0r);
            iconToastBuilder.setMessage(str);
            iconToastBuilder.show();
        } else {
            Activity findActivity = App.findActivity(pageParams.context);
            if (findActivity != null) {
                IconToastBuilder iconToastBuilder2 = new IconToastBuilder(findActivity);
                iconToastBuilder2.setIcon(R.raw.icon_tick);
                iconToastBuilder2.setTint(R.attr.a0r);
                iconToastBuilder2.setMessage(str);
                iconToastBuilder2.show();
            }
        }
    }

    @Override
    public final void openRoute(View view, String str) {
        // An empty route is ignored, and a null one throws NullPointerException at length().
        if (str.length() > 0) {
            SmartRouter.buildRoute(view.getContext(), str).open();
        }
    }
}
