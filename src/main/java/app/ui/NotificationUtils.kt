/*
 * Provides notification channel helpers: checking whether a channel is enabled, requesting
 * permission, opening the system channel settings screen, and resolving a raw resource into an
 * IconDrawableBuilder. Channel ids go through the push API's getRealChannelId before they reach
 * the system. @JvmStatic lets Java callers call every method statically.
 */
package app.ui

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IUnKnownOwnershipBusinessOuterService
import com.ss.android.ugc.awemepushapi.IPushApi

object NotificationUtils {
    @JvmStatic
    fun isChannelEnabled(channelId: String?): Boolean {
        // A null id, or any channel the push API does not mark as a system channel, counts as
        // enabled without consulting the system.
        if (channelId == null || !PushApiProvider.pushApi.isSystemNotifyChannel(channelId)) {
            return true
        }
        // Below API 26 there are no channels, so the result is true. Only an importance of 0
        // (IMPORTANCE_NONE) reports disabled; if getNotificationChannel returns null, null != 0 is
        // true, so a missing channel also counts as enabled.
        return Build.VERSION.SDK_INT < 26 || (ViewUtils5.getSystemService(
            AppContextHolder20.getAppContext(),
            "notification"
        ) as NotificationManager).getNotificationChannel(
            PushApiProvider.pushApi.getRealChannelId(channelId)
        )?.importance != 0
    }

    @JvmStatic
    fun requestChannelPermission(context: Context, channelId: String): Boolean {
        // Returns true at once when permission is already granted. Otherwise it triggers the
        // service's request if the service exists and returns false, so the result never reports
        // the outcome of that request.
        if (PermissionChecker3.isGranted(context)) {
            return true
        }
        val service = pluggableSpi(IUnKnownOwnershipBusinessOuterService::class.java)
        if (service != null) {
            service.requestPermission(context, channelId)
        }
        return false
    }

    @JvmStatic
    fun rawIconDrawable(name: String): IconDrawableBuilder? {
        // An empty name, or a lookup result of 0 treated as not found, both yield null instead of
        // a builder.
        if (name.length == 0) {
            return null
        }
        val rawId = ViewUtils5.getIdentifier(
            AppContextHolder20.getAppContext().resources,
            name,
            "raw",
            AppContextHolder20.getAppContext().packageName
        )
        if (rawId == 0) {
            return null
        }
        val builder = IconDrawableBuilder()
        builder.resId = rawId
        return builder
    }

    @JvmStatic
    fun openChannelSettings(context: Context, channelId: String) {
        // Channel settings exist only from API 26, so on older versions the call returns without
        // doing anything.
        if (android.os.Build.VERSION.SDK_INT < 26) {
            return
        }
        val realChannelId =
            ServiceManager.get().getService(IPushApi::class.java).getRealChannelId(channelId)
        val intent = Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("android.provider.extra.APP_PACKAGE", AppContextHolder20.getAppContext().packageName)
        intent.putExtra("android.provider.extra.CHANNEL_ID", realChannelId)
        // The activity starts only if some activity resolves the intent, which avoids
        // ActivityNotFoundException. The monitor dispatch and the IntentLauncher hook run before
        // ApiCallHooks.startActivity, in that order.
        if (context.packageManager.resolveActivity(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            ) != null
        ) {
            RouterPageMonitor.dispatcher.dispatchActivityOpReached(
                context,
                intent,
                "Context_startActivity_1"
            )
            IntentLauncher.beforeStartActivity(intent, context)
            ApiCallHooks.startActivity(
                context,
                intent,
                EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtd4vH0jV95BXyDsvMYQql+hFMznIimQ7IVt0f34VDoQ==", null)
            )
        }
    }
}
