/*
 * Helpers for choosing where to show UI. getPageRef picks the host's top context. It falls back to
 * the previous page context when the top activity's simple class name is on the blacklist, and to
 * null when both are blacklisted. The result is held weakly. findFragmentManager prefers the scene
 * page host's fragment manager when single-activity hosting or a feature toggle is on. Otherwise,
 * and as a fallback, it uses the host activity's support fragment manager. It returns null when
 * neither is found.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.SchemaActivityBlackListSetting;
import com.bytedance.android.livesdkapi.host.IHostAction;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Iterator;

public final class PageContextUtils {
    public static final int NO_FLAGS = 0;

    public static WeakReference getPageRef() {
        EmptyList2 extraBlackList = EmptyList2.INSTANCE;
        IHostAction hostAction = ServiceLocator26.get(IHostAction.class);
        Context topContext = hostAction.getTopContext();
        Context previousContext = hostAction.getPreviousPageContext();
        String[] settingBlackList = SchemaActivityBlackListSetting.INSTANCE.getValue();
        int length = settingBlackList.length;
        // The setting blacklist is copied into an array sized for both lists, and the extra list
        // is appended after it. The extra list here is empty, so the array holds just the setting
        // entries.
        Object[] activityBlackList = Arrays.copyOf(settingBlackList, extraBlackList.size() + length);
        Iterator iterator = extraBlackList.iterator();
        while (iterator.hasNext()) {
            activityBlackList[length] = iterator.next();
            length++;
        }
        Activity currentActivity;
        String activityName;
        if (topContext != null && (currentActivity = TuxDialogHelper.findActivity(topContext)) != null) {
            activityName = currentActivity.getClass().getSimpleName();
        } else {
            activityName = null;
        }
        // A blacklisted top page falls back to the previous page, unless that one is blacklisted too
        if (ArrayUtils.indexOf(activityName, activityBlackList) >= 0) {
            Activity previousActivity;
            String previousActivityName;
            if (previousContext != null && (previousActivity = TuxDialogHelper.findActivity(previousContext)) != null) {
                previousActivityName = previousActivity.getClass().getSimpleName();
            } else {
                previousActivityName = null;
            }
            if (ArrayUtils.indexOf(previousActivityName, activityBlackList) >= 0) {
                // Both pages are blacklisted, so the returned reference holds null.
                topContext = null;
            } else {
                topContext = previousContext;
            }
        }
        return new WeakReference<>(topContext);
    }

    public static FragmentManager findFragmentManager(Context context) {
        FragmentManager fragmentManager;
        // Example: with the flag on and a page host whose manager is null, the lookup falls
        // through to the host activity.
        if (HostSingleActivityFlag.hostSingleActivityEnabled || FeatureToggle14.isEnabled()) {
            ScenePageHost pageHost = HostPageUtil.getPageHost(context);
            if (pageHost != null) {
                fragmentManager = pageHost.getFragmentManager();
                if (fragmentManager != null) {
                    return fragmentManager;
                }
            }
            if (context != null) {
                HostActivity hostActivity = TuxDialogHelper.findHostActivity(context);
                if (hostActivity != null) {
                    return hostActivity.getSupportFragmentManager();
                }
            }
            return null;
        }
        if (context == null) {
            return null;
        }
        HostActivity hostActivity = TuxDialogHelper.findHostActivity(context);
        if (hostActivity == null) {
            return null;
        }
        fragmentManager = hostActivity.getSupportFragmentManager();
        return fragmentManager;
    }
}
