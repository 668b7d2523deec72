/*
 * Holds no state of its own. Every handler ignores the emitted value and acts on app-wide
 * singletons, with the kind fixed at construction choosing which handler runs. Kind 1 shows a
 * permission dialog the first time and dismisses it on later emissions. Kind 2 binds the main page
 * to the host activity while the app is in the foreground.
 */
package Y;

import X.ActivityLifecycleRegistry;
import X.FriendsTabKevaStore;
import X.GuidanceHelper;
import X.HostActivity;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner;
import com.ss.android.ugc.aweme.main.IMainPageFragment;

public class AObserverS170S0000000_12 implements Observer {
    public final int kind;

    public AObserverS170S0000000_12(int i) {
        this.kind = i;
    }

    public static final void onChangedKind0(AObserverS170S0000000_12 observer, Object obj) {
    }

    public static final void onChangedKind1(AObserverS170S0000000_12 observer, Object obj) {
        // Without a host activity nothing happens: no dialog call is made and the stored flag is
        // left alone.
        if (StateOwner.INSTANCE.getHostActivity() != null) {
            FriendsTabKevaStore.INSTANCE.getClass();
            if (!FriendsTabKevaStore.isPermissionDialogShown()) {
                GuidanceHelper.INSTANCE.getClass();
                GuidanceHelper.showPermissionDialog();
                // The flag is written right after showing the dialog, so the next emission takes
                // the dismiss branch instead of showing it again.
                FriendsTabKevaStore.kevaStore.storeBoolean("has_shown_permission_dialog", true);
                return;
            }
            GuidanceHelper.INSTANCE.getClass();
            GuidanceHelper.dismissPermissionDialog();
        }
    }

    public static final void onChangedKind2(AObserverS170S0000000_12 observer, Object obj) {
        // bindHost is called only when the foreground check passes and a host activity exists.
        if (ActivityLifecycleRegistry.INSTANCE.isForeground()) {
            HostActivity hostActivity = StateOwner.INSTANCE.getHostActivity();
            if (hostActivity != null) {
                ServiceManager.get().getService(IMainPageFragment.class).bindHost(hostActivity);
            }
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(final Object obj) {
        switch (kind) {
            case 0:
                onChangedKind0(this, obj);
                return;
            case 1:
                onChangedKind1(this, obj);
                return;
            case 2:
                onChangedKind2(this, obj);
                return;
            default:
                return;
        }
    }
}
