/*
 * Handles a back press in one of three ways chosen by kind at construction, with the owner cast to
 * the matching dialog or fragment. Kind 0 pops the dialog's child fragment stack, or, once that
 * stack is empty, turns itself off and passes the press to the activity. Kind 1 only logs and
 * reports a BACKPRESS page event. Kind 2 first lets the embedded web content go back and exits the
 * page only when it could not; other kinds fall through to the base handler.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.distribute.MultiGuestLiveSettingDialog;
import com.bytedance.lynx.hybrid.webkit.WebKitView;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisDeprecatedFragment;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment;

public class BackPressCallback6 extends BackPressCallbackBase {
    public final int kind;
    /**
     * Expected to be a MultiGuestLiveSettingDialog for kind 0, a MinisDeprecatedFragment for kind
     * 1 and a MinisFragment for kind 2.
     */
    public Object owner;

    public BackPressCallback6(Object owner, int kind) {
        super(true);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 0:
                handleDialogBack(this);
                return;
            case 1:
                handleDeprecatedBack(this);
                return;
            case 2:
                handleMinisBack(this);
                return;
        }
        super.handleOnBackPressed();
    }

    public static final void handleDialogBack(BackPressCallback6 callback) {
        MultiGuestLiveSettingDialog dialog = (MultiGuestLiveSettingDialog) callback.owner;
        androidx.fragment.app.FragmentManager fm = dialog.getChildFragmentManager();
        // While child fragments are stacked, each press removes one and the dialog stays open.
        if (fm.getBackStackEntryCount() > 0) {
            MultiGuestLiveSettingDialog dialog2 = (MultiGuestLiveSettingDialog) callback.owner;
            androidx.fragment.app.FragmentManager fm2 = dialog2.getChildFragmentManager();
            fm2.popBackStack();
        } else {
            // Disabled before forwarding so the activity's own back handling does not reach this
            // callback again; nothing in this class re-enables it.
            callback.setEnabled(false);
            MultiGuestLiveSettingDialog dialog3 = (MultiGuestLiveSettingDialog) callback.owner;
            dialog3.requireActivity().onBackPressed();
        }
    }

    public static final void handleDeprecatedBack(BackPressCallback6 callback) {
        MinisDeprecatedFragment fragment = (MinisDeprecatedFragment) callback.owner;
        // Stays false, so the log always reports no web navigation and null kit view and canGoBack
        // values, and the page is not exited here.
        boolean isWebGoBack = false;
        StringBuilderUtils.log(
                StringBuilderUtils.newBuilder()
                        .append("onBackPressed,55 isWebGoBack:")
                        .append(isWebGoBack)
                        .append(", minisLoadError:")
                        .append(fragment.minisLoadError)
                        .append(", getKitView:")
                        .append((Object) null)
                        .append(", webview canGoBack:")
                        .append((Object) null)
        );
        fragment.reportPageEvent(FragmentState4.BACKPRESS);
    }

    public static final void handleMinisBack(BackPressCallback6 callback) {
        MinisFragment fragment = (MinisFragment) callback.owner;
        boolean isWebGoBack = false;
        // Web history is tried only when there is no load error and a spark view exists; goBack's
        // result decides whether the page is closed.
        if (fragment.minisLoadError == null) {
            SparkView sparkView = fragment.sparkView;
            if (sparkView != null) {
                isWebGoBack = sparkView.goBack();
            }
        }
        SparkView sparkView = fragment.sparkView;
        // Only a WebKitView kit view feeds the canGoBack entry; any other kit view logs null
        // there.
        IKitView kitView = sparkView != null ? sparkView.getKitView() : null;
        WebKitView webView = kitView instanceof WebKitView ? (WebKitView) kitView : null;
        StringBuilder builder = StringBuilderUtils.newBuilder()
                .append("onBackPressed,55 isWebGoBack:")
                .append(isWebGoBack)
                .append(", minisLoadError:")
                .append(fragment.minisLoadError)
                .append(", getKitView:");
        SparkView currentSparkView = fragment.sparkView;
        StringBuilderUtils.log(
                builder.append(currentSparkView != null ? currentSparkView.getKitView() : null)
                        .append(", webview canGoBack:")
                        .append(webView != null ? Boolean.valueOf(webView.canGoBack()) : null)
        );
        // Example: with a load error set, goBack is skipped, isWebGoBack stays false and the page
        // exits even if the web view could have gone back.
        if (!isWebGoBack) {
            fragment.exitPage(FragmentState4.BACKPRESS, false);
        }
    }
}
