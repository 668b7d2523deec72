/*
 * Takes the result of a live permission load and caches it in CommonSkylightDataManager. A
 * non-null value is also stored per user and marks the data as loaded. When the value changed and
 * skeleton loading is enabled, a LIVE_PERMISSION_UPDATE event is sent.
 */
package app.ui

import com.bytedance.android.livesdk.feed.skylight.CommonSkylightDataManager
import com.bytedance.android.livesdk.livesetting.feed.BottomTabLoadingStyleSetting
import com.bytedance.android.livesdkapi.host.IHostUser
import com.bytedance.android.livesdkapi.user.ApplyLivePermission
import com.bytedance.android.livesdkapi.user.DetailLivePermission

/**
 * 直播权限加载完成回调
 */
class LivePermissionCallback(
    val dataHost: BottomTabInfo?
) : LivePermissionCallback2 {

    override fun onPermissionLoaded(
        permission: Boolean?,
        detailPermission: DetailLivePermission?,
        applyPermission: ApplyLivePermission?,
        roomPermission: Boolean?,
        experimentConfig: TryModeExperiment?,
        profilePermission: Map<String, String>?
    ) {
        // The old value is compared before it is overwritten. A null result still replaces the
        // cache and counts as a change, but it skips storage and notification.
        val isPermissionChanged = CommonSkylightDataManager.cachedLivePermission != permission
        CommonSkylightDataManager.cachedLivePermission = permission

        if (permission != null) {
            // Stored under "user_live_permission_" followed by the current user id. The !! throws
            // if the host user service is missing.
            CommonSkylightDataManager.skylightRepo.storeBoolean(
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("user_live_permission_")
                    .append(HostServiceLocator.getService(IHostUser::class.java)!!.curUserId)),
                permission
            )
            CommonSkylightDataManager.dataLoaded = true

            if (isPermissionChanged &&
                BottomTabLoadingStyleSetting.enableSkylightSkeleton(dataHost)) {
                CommonSkylightDataManager.notifyUpdate(SkylightEvent.LIVE_PERMISSION_UPDATE, true)
            }
        }
    }

    /**
     * Failures are ignored, so the cached permission and dataLoaded stay as they were.
     */
    override fun onFailed(throwable: Throwable?) {}
}
