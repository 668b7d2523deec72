/*
 * Decides whether a PCS data path may be cached. Every path must appear in the allow-list setting,
 * and some paths also need a feature switch.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsDataCacheAllowPathListSetting
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsDataCacheEnableGiftSubSetting
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsDataCacheEnableServicePlusSetting

object PcsDataCacheChecker {

    fun isPathCacheable(pathKey: String): Boolean {
        val isPathInList = ArrayUtils.contains(pathKey, LivePcsDataCacheAllowPathListSetting.INSTANCE.getValue())
        // The gift subscription panel path also needs the gift-sub setting, so a listed path with
        // that setting off returns false.
        if (pathKey == "/webcast/sub/gift/send_subscription_panel/") {
            return LivePcsDataCacheEnableGiftSubSetting.INSTANCE.getValue() && isPathInList
        }
        // These four service-plus paths also need the service-plus setting as well as being
        // listed.
        if (listOf("/webcast/sub/smb/creator_info/", "/webcast/sub/smb/service_stat/", "/webcast/sub/smb/qualification/", "/webcast/sub/upsell/industry_list/").contains(pathKey)) {
            return LivePcsDataCacheEnableServicePlusSetting.INSTANCE.getValue() && isPathInList
        }
        return isPathInList
    }
}
