/*
 * Packs three deferred tasks into one Runnable that is picked by an int. Case 0 passes a
 * deeplink's source, extras and Uri to the push API. Case 1 updates the in-memory login-method
 * cache and, unless the flag is set, saves a converted list to the persistent login-method store.
 * Case 2 creates and shows a logout progress dialog when asked, and stores the dialog, or null, on
 * the holder.
 */
package Y;

import X.PushApiProvider;
import X.TraceLogger;
import X.ExceptionFilter;
import X.DialogUtils2;
import X.PushIntentHolder;
import X.UriHolder;
import X.LogoutProgressDialog;
import X.OneClickLoginCache;
import X.LoginMethodManager;
import X.LoginMethodStore;

import android.app.Activity;
import android.net.Uri;

import com.ss.android.ugc.awemepushapi.IPushApi;

import java.util.List;

public class ARunnableS23S0210000_27 implements Runnable {
    public final int $t;
    public Object l1;
    public boolean z2;
    public Object l0;

    /**
     * The first argument goes to l0 and the second to l1. The flag is kept in z2.
     */
    public ARunnableS23S0210000_27(Object obj, Object obj2, boolean z, int i) {
        this.$t = i;
        this.l1 = obj2;
        this.z2 = z;
        this.l0 = obj;
    }

    public static final void run$0(ARunnableS23S0210000_27 runnable) {
        TraceLogger.begin("DeeplinkEventComponent@6d7c.sendTrackEvent$1");
        try {
            // In this case z2 is passed straight through as the first argument of
            // notifyOnDeeplink, and l0 is the deeplink Uri.
            IPushApi pushApi = PushApiProvider.getPushApi();
            boolean z2 = runnable.z2;
            PushIntentHolder pushIntentHolder = (PushIntentHolder) runnable.l1;
            pushApi.notifyOnDeeplink(z2, pushIntentHolder.deeplinkSource, pushIntentHolder.deeplinkExtras, (Uri) runnable.l0);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("DeeplinkEventComponent@6d7c.sendTrackEvent$1");
    }

    public static final void run$1(ARunnableS23S0210000_27 runnable) {
        TraceLogger.begin("LoginMethodsRepository@22bc.saveLoginMethodsAsync$2");
        try {
            // The memory cache always gets the l0 list, but the store gets the l1 list after
            // toStoredList converts it, so the two can differ.
            LoginMethodManager.memoryCache.update((List) runnable.l0);
            // When z2 is true, only the memory cache is updated and nothing is saved.
            if (!runnable.z2) {
                OneClickLoginCache oneClickLoginCache = OneClickLoginCache.INSTANCE;
                List list2 = (List) runnable.l1;
                oneClickLoginCache.getClass();
                List storedList = OneClickLoginCache.toStoredList(list2, false);
                LoginMethodManager.INSTANCE.getClass();
                LoginMethodStore.save((LoginMethodStore) LoginMethodManager.store.getValue(), storedList, null, "LoginMethodsRepository", 2);
            }
        } catch (Throwable th2) {
            if (!ExceptionFilter.shouldSwallow(th2)) {
                throw th2;
            }
        }
        TraceLogger.end("LoginMethodsRepository@22bc.saveLoginMethodsAsync$2");
    }

    public static final void run$2(ARunnableS23S0210000_27 runnable) {
        // This case has no try/catch, so an exception escapes and the trace section is not closed.
        UriHolder logoutManager = (UriHolder) runnable.l0;
        boolean z2 = runnable.z2;
        Activity activity = (Activity) runnable.l1;
        logoutManager.getClass();
        TraceLogger.begin("LogoutManager@da8.logout$1L");
        LogoutProgressDialog dialog;
        if (z2) {
            dialog = new LogoutProgressDialog(activity);
        } else {
            dialog = null;
        }
        // The holder's dialog is replaced even when z2 is false, so a dialog stored earlier is no
        // longer referenced there and becomes null.
        logoutManager.dialog = dialog;
        if (dialog != null) {
            DialogUtils2.show(dialog);
        }
        TraceLogger.end("LogoutManager@da8.logout$1L");
    }

    @Override
    public final void run() {
        // $t selects which of the merged bodies runs
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }
}
