package app.ui

import android.app.Activity
import kotlin.jvm.functions.Function0

/**
 * Activity 结果监听：仅当 requestCode 与 resultCode 均为 1 时触发回调。
 * 开关开启且宿主 Activity 满足引导检查时，不触发回调。
 *
 * @param activity 绑定的宿主 Activity，用于检查引导状态。
 * @param callback 满足条件时触发的回调。
 */
class ActivityResultGuard(
    val activity: Activity,
    val callback: Function0<Unit>
) : ResultListener {

    override fun onResult(requestCode: Int, resultCode: Int, data: Any?) {
        // Skipped only when the gate is on and a HostActivity's guide is active; every other code
        // pair is ignored.
        if (requestCode == 1 && resultCode == 1) {
            if (FeatureGate.isEnabled() && activity is HostActivity && GuideChecker.isGuideActive(activity)) {
                return
            }
            callback()
        }
    }
}
