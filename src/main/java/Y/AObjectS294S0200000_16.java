/*
 * Wraps two callbacks in one Function0 and picks between them by switching_field. One registers a
 * JS app-download method as a lifecycle observer of a context. The other pushes an entry source
 * from a bundle into a profile page and forces the page controller to refresh.
 */
package Y;

import X.EnterSourceProvider;
import X.ProfilePageController;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.fe.method.JsAppDownloadMethod;
import com.ss.android.ugc.profile.business.common.ProfilePageFragment;

import kotlin.jvm.functions.Function0;

public class AObjectS294S0200000_16 implements Function0 {
    public final int switching_field;
    public Object arms;
    public Object boots;

    public AObjectS294S0200000_16(Object obj, Object obj2, int i) {
        this.switching_field = i;
        this.arms = obj;
        this.boots = obj2;
    }

    public static final Object invoke$0(AObjectS294S0200000_16 self) {
        // The context in boots must also be a LifecycleOwner, or the cast throws
        // ClassCastException.
        JsAppDownloadMethod jsAppDownloadMethod = (JsAppDownloadMethod) self.arms;
        ((LifecycleOwner) ((Context) self.boots)).getLifecycle().addObserver(jsAppDownloadMethod);
        return null;
    }

    public static final Object invoke$1(AObjectS294S0200000_16 self) {
        ProfilePageFragment profilePageFragment = (ProfilePageFragment) self.arms;
        Bundle bundle = (Bundle) self.boots;
        // Without a page controller nothing runs, including the entry-source update.
        if (profilePageFragment.pageController != null) {
            if (bundle != null) {
                // A missing "enter_from" key yields the default "", which isEmpty rejects, so the
                // previous enterFrom is kept.
                String string = bundle.getString("enter_from", "");
                if (!TextUtils.isEmpty(string)) {
                    profilePageFragment.enterFrom = string;
                    EnterSourceProvider.setEnterFrom(string);
                    profilePageFragment.pageController.setEnterFrom(profilePageFragment.enterFrom);
                    EnterSourceProvider.setEnterFrom(profilePageFragment.enterFrom);
                }
            }
            ProfilePageController pageController = profilePageFragment.pageController;
            // The controller is marked resumed with a pending refresh and keeps the bundle, which
            // may be null, before refresh(true) runs.
            pageController.resumed = true;
            pageController.pendingRefresh = true;
            pageController.extras = bundle;
            pageController.refresh(true);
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
