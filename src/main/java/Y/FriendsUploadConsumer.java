/*
 * Handles the result of a friends upload request. Type 0 reports a failed upload, optionally
 * dismisses the popup dialog, shows a toast on the top activity and calls
 * AuthManager.finishUpload. Type 1 reports success, optionally dismisses the dialog and calls
 * uploadFriends with the stored int. The constructor places the AuthManager and the PopupHolder in
 * opposite fields depending on the type, and each handler reads first and second in that same
 * order.
 */
package Y;

import X.ActivityStack2;
import X.AuthManager;
import X.Consumer2;
import X.DialogHolder5;
import X.PopupHolder;
import X.ScenePageHost;
import X.ToastBuilder6;
import X.TraceLogger;
import X.TuxDialogHelper;
import X.UploadReporter;

import android.app.Activity;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;

/* Result consumers of the friends upload request; type selects the body. */
public class FriendsUploadConsumer implements Consumer2 {
    public final int type;
    /**
     * Both constructor branches set this to false; the dialog is dismissed only once it has been
     * set to true elsewhere.
     */
    public boolean flag;
    public Object first;
    public Object second;
    /**
     * Used to look up the scene through sceneOf and, on success, boxed as the single element of
     * the list passed to uploadFriends.
     */
    public int intValue;

    /**
     * Type 0 stores the AuthManager in first and the PopupHolder in second; every other type swaps
     * them, which suits type 1.
     */
    public FriendsUploadConsumer(int i, PopupHolder popupHolder, AuthManager authManager, int i2) {
        this.type = i2;
        if (i2 != 0) {
            this.flag = false;
            this.first = popupHolder;
            this.second = authManager;
            this.intValue = i;
            return;
        }
        this.first = authManager;
        this.intValue = i;
        this.flag = false;
        this.second = popupHolder;
    }

    public static final void handleUploadFailure(FriendsUploadConsumer consumer, Object obj) {
        TraceLogger.begin("SocialRecFriendsDialogHelper@6ca4.invokeUploadApi$2");
        AuthManager authManager = (AuthManager) consumer.first;
        int value = consumer.intValue;
        String str = AuthManager.sceneOf(value).getStr();
        String name = ((AuthManager) consumer.first).stringProvider.invoke();
        String label = (String) ((AuthManager) consumer.first).lazyString.getValue();
        // The fourth argument false marks failure; the success handler sends the same name, label
        // and scene with true.
        new UploadReporter(name, label, str, false, false).send(null);
        // Dismissal needs the flag set and both the holder and its dialog non-null; a missing
        // piece is skipped silently.
        if (consumer.flag) {
            PopupHolder popupHolder = (PopupHolder) consumer.second;
            if (popupHolder != null) {
                DialogHolder5 dialogHolder = popupHolder.getDialog();
                if (dialogHolder != null) {
                    dialogHolder.dismiss(null);
                }
            }
        }
        // The toast needs a top holder, its activity and a resolved activity; if any is null no
        // toast appears, but finishUpload below still runs.
        ScenePageHost scenePageHost = ActivityStack2.getTopHolder();
        if (scenePageHost != null) {
            Activity activity = scenePageHost.getActivity();
            if (activity != null) {
                Activity activity2 = TuxDialogHelper.findActivity(activity);
                if (activity2 != null) {
                    ToastBuilder6 toastBuilder6 = new ToastBuilder6(activity2);
                    toastBuilder6.setTextRes(R.string.hj1);
                    toastBuilder6.show();
                }
            }
        }
        // Called on the failure path whether or not a toast was shown.
        AuthManager.finishUpload();
        TraceLogger.end("SocialRecFriendsDialogHelper@6ca4.invokeUploadApi$2");
    }

    public static final void handleUploadSuccess(FriendsUploadConsumer consumer, Object obj) {
        TraceLogger.begin("SocialRecFriendsDialogHelper@6ca4.invokeUploadApi$1");
        if (consumer.flag) {
            PopupHolder popupHolder = (PopupHolder) consumer.first;
            if (popupHolder != null) {
                DialogHolder5 dialogHolder = popupHolder.getDialog();
                if (dialogHolder != null) {
                    dialogHolder.dismiss(null);
                }
            }
        }
        // On success the AuthManager sits in second, matching the swapped order set for type 1.
        AuthManager authManager = (AuthManager) consumer.second;
        int value = consumer.intValue;
        String str = AuthManager.sceneOf(value).getStr();
        String name = ((AuthManager) consumer.second).stringProvider.invoke();
        String label = (String) ((AuthManager) consumer.second).lazyString.getValue();
        new UploadReporter(name, label, str, true, false).send(null);
        AuthManager authManager2 = (AuthManager) consumer.second;
        // requireActivity throws IllegalStateException when the fragment is not attached, which
        // would also skip the closing trace call.
        authManager2.uploadFriends(authManager2.fragment.requireActivity(), ((AuthManager) consumer.second).stringProvider.invoke(),
                (String) ((AuthManager) consumer.second).lazyString.getValue(), Collections.singletonList(consumer.intValue));
        TraceLogger.end("SocialRecFriendsDialogHelper@6ca4.invokeUploadApi$1");
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                handleUploadFailure(this, obj);
                return;
            case 1:
                handleUploadSuccess(this, obj);
                return;
            default:
                return;
        }
    }
}
