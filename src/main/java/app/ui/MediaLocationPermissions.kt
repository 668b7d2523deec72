/*
 * Handles the ACCESS_MEDIA_LOCATION permission for the time portal flow: a check, a request and an
 * explanatory sheet. request calls isMediaLocationGranted first, so below API 29, or when the
 * permission is already held, the callback runs at once with true and nothing is tracked.
 * Otherwise mediaType is set to PHOTO_META before trackRequest receives the same context, and the
 * grant result reaches the caller through PermissionCallback. showRationale is independent of the
 * other two and only wires the caller's agree and dismiss callbacks into a dialog.
 */
package app.ui

import android.Manifest
import android.os.Build
import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.ugc.aweme.shortvideo.ui.AutoDismissPermissionDialog
import kotlin.jvm.internal.AwS366S0200000_7
import kotlin.jvm.internal.AwS569S0100000_7

object MediaLocationPermissions {

    // ══════════════════ 判断：是否已获得 ACCESS_MEDIA_LOCATION 权限 ══════════════════
    //
    // 小于 Android 10（API 29）：直接视为"已授权"
    // Android 10+（API 29）：检查系统是否已授权
    @JvmStatic
    fun isMediaLocationGranted(): Boolean {
        // The permission was introduced in API 29, so older devices count as granted; on SDK 28
        // this returns true without looking up a context.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return true
        val context = AppContextHolder.getContext()
        return PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_MEDIA_LOCATION)
    }

    // ══════════════════ 请求：申请 ACCESS_MEDIA_LOCATION 权限 ══════════════════
    //
    // 流程：
    // 1. 已有权限 → 直接回调 true
    // 2. 未授权 → 设置 mediaType = PHOTO_META，上报，发起权限请求
    //    → PermissionCallback 处理授权结果
    //
    @JvmStatic
    fun request(activity: HostActivity, context: TimePortalContext, callback: (Boolean) -> Unit) {
        if (isMediaLocationGranted()) {
            callback(true)
            return
        }
        context.mediaType = MediaType.PHOTO_META
        TimePortalPermissionTracker.trackRequest(context)
        // The request is tied to the TokenCert string, and the caller's callback is invoked only
        // through the PermissionCallback attached here.
        PermissionRequest.newRequest(
            activity,
            TokenCert.with("bpea-creative_tools_request_media_location_time_portal")
        )
            .permission(Manifest.permission.ACCESS_MEDIA_LOCATION)
            .withCallback(PermissionCallback(context, callback, 5))
    }

    // ══════════════════ 展示：ACCESS_MEDIA_LOCATION 权限说明弹窗 ══════════════════
    //
    // - title（可为空）和 message 为弹窗文案
    //
    @JvmStatic
    fun showRationale(
        activity: HostActivity,
        title: String?,
        message: String,
        agreeCallback: () -> Unit,
        dismissCallback: () -> Unit
    ) {
        val builder = TextSheetBuilder(activity)
        // A null title leaves the builder's title unset, while the message is always applied.
        title?.let(builder::setTitle2)
        builder.setMessage(message)
        builder.cancelable = false

        DialogHelper.configure(builder, AwS366S0200000_7(activity, agreeCallback, 212))

        val dialog = AutoDismissPermissionDialog(activity, builder)
        // The dismiss listener is attached before show(), so dismissCallback is in place by the
        // time the dialog is displayed.
        dialog.onDismissListener = AwS569S0100000_7(dismissCallback, 727)
        dialog.show()
    }
}
