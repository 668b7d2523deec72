package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object CameraPermissionGate {
    fun permissionMode(): Int {
        return if (SwipeFeatureGate.isEnabled()) {
            (lazyValue as Number).toInt()
        } else {
            SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "studio_opt_camera_permission", true)
        }
    }

    fun isCameraPermissionEnabled(): Boolean {
        val mode = permissionMode()
        if (mode != 0) {
            val service = ServiceLocator30.instance()
            if (!service.getAccountService().isLogin()) {
                return true
            }
        }
        return false
    }

    fun isCameraPermissionGranted(): Boolean {
        return permissionMode() == 5 && !ServiceLocator30.instance().getAccountService().isLogin()
    }

    val lazyValue by LazyFactory2.createFromKey(AFwS178S0000000_4.`get$arr$`(2779))
}
