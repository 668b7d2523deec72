/*
 * Decides how to ask the user to turn on notifications, then shows or queues that prompt; run
 * wraps checkNotification in trace markers and rethrows only throwables that ThrowableFilter does
 * not suppress. When notification permission is missing and the push-guide experiment is off, or
 * when forceShow is set, it builds either a system AlertDialog (forced) or a bottom sheet, wraps
 * the one it built in a NotificationGuidePopup and hands that to PopupManager. Otherwise, below
 * API 33 or on a start that is not a cold start, it delegates to the InboxSettings notice dialog
 * or to the unified auth popup service, depending on another experiment.
 */
package app.ui;

import Y.ClickAdapter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.ab.SubscribeSettingsExp;
import com.ss.android.ugc.aweme.app.SharePrefCache;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelsAuthRefactorExp;
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.GuideOutPushUGNewExp;
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig;
import com.ss.android.ugc.aweme.unifiedauthapi.push.IUniAuthGuidePopupApi;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;

public final class NotificationGuideChecker implements Runnable {
    public final Context context;
    /**
     * When set, the prompt shows even if permission is granted, takes the AlertDialog form and is
     * queued under the "477" key.
     */
    public final boolean forceShow;
    public final HostActivity activity;
    public final String enterFrom;
    /**
     * When set, the sheet ignores the cached notification text; it is also passed to both click
     * listeners.
     */
    public final boolean useDefaultText;
    public final BellStatusBundle bellStatusBundle;
    /**
     * The nickname appears in the forced dialog only when this is set, the subscribe experiment is
     * on and the user has a non-empty nickname.
     */
    public final boolean showNickname;
    /**
     * Used only on the sheet path, where it goes to the dismiss listener along with
     * feedScrollHost.
     */
    public final SheetCancelListener cancelListener;
    public final FeedScrollHost feedScrollHost;
    /**
     * May be null; it is read only for its nickname on the forced path.
     */
    public final User user;

    public NotificationGuideChecker(Context context, boolean forceShow, HostActivity activity, String enterFrom,
            boolean useDefaultText, BellStatusBundle bellStatusBundle, boolean showNickname,
            SheetCancelListener cancelListener, FeedScrollHost feedScrollHost, User user) {
        this.context = context;
        this.forceShow = forceShow;
        this.activity = activity;
        this.enterFrom = enterFrom;
        this.useDefaultText = useDefaultText;
        this.bellStatusBundle = bellStatusBundle;
        this.showNickname = showNickname;
        this.cancelListener = cancelListener;
        this.feedScrollHost = feedScrollHost;
        this.user = user;
    }

    public final void checkNotification() {
        // Popup key used when the prompt is not forced.
        String str = "477_low_system";
        StringBuilder newBuilder = StringBuilderUtils.newBuilder().append("needShowOpenNotificationGuide(13+: ");
        // Also used by the fallback below, which runs only under API 33 or when the start is not a
        // cold start.
        int sdkInt = Build.VERSION.SDK_INT;
        StringBuilderUtils.release(newBuilder.append(sdkInt >= 33).append(")"));
        // Show the in-app guide when notifications are off, or always when forced.
        if (!PermissionChecker3.hasPermission(context) && !(Boolean) GuideOutPushUGNewExp.ENABLED.getValue()
                || forceShow) {
            // Both click listeners receive exactly the same host, bell bundle, entry source and
            // two flags.
            HostActivity hostActivity = activity;
            String str2 = enterFrom;
            boolean z = useDefaultText;
            BellStatusBundle bellStatusBundle2 = bellStatusBundle;
            boolean z2 = showNickname;
            GuideAllowClickListener onClickListener = new GuideAllowClickListener(hostActivity, bellStatusBundle2,
                    str2, z, z2);
            GuideDenyClickListener onClickListener2 = new GuideDenyClickListener(hostActivity, bellStatusBundle2,
                    str2, z, z2);
            // One instance is shared by the sheet's dismiss listener and the
            // NotificationGuidePopup.
            GuideDialogCallback guideDialogCallback = new GuideDialogCallback(this);
            AlertDialog dialog;
            CoinTaskDialog sheetDialog;
            // Forced path: exactly one of dialog and sheetDialog is non-null when they reach
            // NotificationGuidePopup.
            if (forceShow) {
                User currentUser;
                String message;
                // If any check fails, the plain message is used, so a null user never reaches
                // getNickname.
                if (z2 && SubscribeSettingsExp.getEnabled() && (currentUser = user) != null
                        && !TextUtils.isEmpty(currentUser.getNickname())) {
                    message = hostActivity.getString(R.string.t9x, user.getNickname());
                } else {
                    message = hostActivity.getString(R.string.s8k);
                }
                dialog = new AlertDialog.Builder(activity).setTitle(R.string.s8h).setMessage(message)
                        .setPositiveButton(R.string.s8j, onClickListener)
                        .setNegativeButton(R.string.s8i, onClickListener2).create();
                // DialogButtonColorListener paints both buttons black when the dialog is shown.
                dialog.setOnShowListener(new DialogButtonColorListener());
                // Tapping outside the forced dialog does not cancel it.
                dialog.setCanceledOnTouchOutside(false);
                sheetDialog = null;
            } else {
                // Sheet path: an icon title, a cached title and text with resource fallbacks, two
                // buttons, and cancelable set to false.
                TextSheetBuilder textSheetBuilder = new TextSheetBuilder(hostActivity);
                textSheetBuilder.onTitleItemFactory = new IconTitleItem(R.drawable.avx, 0, hostActivity);
                Context titleContext = activity;
                String requestNotificationTitle = (String) SharePrefCache.inst().getRequestNotificationTitle().get();
                // TextUtils.isEmpty treats null like "", so a missing or empty cached title falls
                // back to the resource string.
                textSheetBuilder.setTitle2(TextUtils.isEmpty(requestNotificationTitle)
                        ? titleContext.getString(R.string.u2t) : requestNotificationTitle);
                Context messageContext = activity;
                String string2;
                // With useDefaultText the cache is skipped; otherwise an empty cached text falls
                // back to a second resource string.
                if (useDefaultText) {
                    string2 = messageContext.getString(R.string.g7t);
                } else {
                    string2 = (String) SharePrefCache.inst().getRequestNotificationText().get();
                    if (TextUtils.isEmpty(string2)) {
                        string2 = messageContext.getString(R.string.g7s);
                    }
                }
                textSheetBuilder.setMessage(string2);
                DialogBuilder6 dialogBuilder6 = new DialogBuilder6(activity);
                // Each listener is wrapped in a ClickAdapter with its own int, 1 for the positive
                // button and 2 for the negative one.
                dialogBuilder6.setPositiveButton(R.string.e_l, new ClickAdapter(onClickListener, 1));
                dialogBuilder6.setNegativeButton(R.string.kdp, new ClickAdapter(onClickListener2, 2));
                textSheetBuilder.onContentBuilder = dialogBuilder6;
                textSheetBuilder.cancelable = false;
                SheetCancelListener sheetCancelListener = cancelListener;
                FeedScrollHost scrollHost = feedScrollHost;
                textSheetBuilder.onDismiss = new GuideSheetDismissListener(sheetCancelListener, scrollHost,
                        guideDialogCallback, 0);
                sheetDialog = new CoinTaskDialog(textSheetBuilder);
                // Kept in a static field through a WeakReference, which by itself does not keep
                // the sheet from being collected.
                OptInDialogHelper.dialogRef = new WeakReference<>(sheetDialog);
                dialog = null;
            }
            // Both forms are built before this check, but nothing is queued or shown for an
            // activity that is finishing.
            if (hostActivity.isFinishing()) {
                return;
            }
            try {
                // With this setting on, the popup is queued under a key and trigger id that depend
                // on forceShow; with it off, the popup is shown at once.
                if (SettingsManager.instance.getStore().isEnabled("477_low_system")) {
                    NotificationGuidePopup popup = new NotificationGuidePopup(activity, forceShow, dialog,
                            sheetDialog, guideDialogCallback);
                    boolean z3 = forceShow;
                    PopupManager.enqueue(popup, z3 ? "477" : str,
                            new PopupTriggerInfo(z3 ? "ug_477_notification" : "ug_477_low_system_notification"));
                    return;
                }
                PopupManager.show(new NotificationGuidePopup(activity, forceShow, dialog, sheetDialog,
                        guideDialogCallback), true);
                return;
            } catch (Exception e) {
                ViewUtils5.logError(e);
                return;
            }
        }
        int channel2 = OptimizerHelper.blackDenseRegionValue;
        // Reached only when forceShow is false and permission is granted or the experiment is on;
        // on API 33 or higher during a cold start, nothing is shown.
        if (sdkInt < 33 || !ColdStartChecker.isColdStart()) {
            // With the experiment off, the older notice dialog is used, built from a
            // GuideOutPushParam for the "app_launch" scene.
            if (!ChannelsAuthRefactorExp.INSTANCE.enabled()) {
                GuideOutPushParam guideOutPushParam = new GuideOutPushParam("new_ui_settings", enterFrom, "",
                        "app_launch", "", "bottom", 0L, 0L, "", null, null, "");
                InboxSettings.instance.showNoticeDialog(context, guideOutPushParam);
                return;
            }
            // With the experiment on, the service's "app_launch" config gets this entry source and
            // trigger id, and its first popup instance gets combination type 1 before it is shown.
            UnifiedAuthPopupConfig popupConfig = ServiceManager.get().getService(IUniAuthGuidePopupApi.class)
                    .getPopupConfig("app_launch");
            popupConfig.setSceneId("app_launch");
            popupConfig.setEnterFrom(enterFrom);
            popupConfig.setPopupTriggerId("ug_338_follow_feed");
            ListProtector.get(popupConfig.getPopupInstances(), 0).setPopupCombinationType(1);
            ServiceManager.get().getService(IUniAuthGuidePopupApi.class).showPopup(context, null, popupConfig);
        }
    }

    @Override
    public final void run() {
        // The end marker is skipped when a throwable is rethrown.
        TraceLogger.begin("NotificationsHelper@e816.checkNotification$1");
        try {
            checkNotification();
        } catch (Throwable e) {
            // Throwables that the filter suppresses are dropped, so run returns normally.
            if (!ThrowableFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.end("NotificationsHelper@e816.checkNotification$1");
    }
}
