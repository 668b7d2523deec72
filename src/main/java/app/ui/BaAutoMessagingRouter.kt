/*
 * Deeplink command that claims any URI whose host is baautomessaging and always opens the fixed
 * route //baautomessaging, ignoring the URI's path, query and the showDialog flag.
 */
package app.ui

import android.app.Activity
import android.net.Uri
import com.bytedance.router.SmartRouter

/**
 * 虚拟路由到 //baautomessaging
 */
class BaAutoMessagingRouter : DeeplinkCommand() {

    override fun matches(uri: Uri, scheme: String?, host: String?, path: String?): Boolean {
        return host == "baautomessaging"
    }

    override fun route(activity: Activity, uri: Uri, showDialog: Boolean) {
        SmartRouter.buildRoute(activity, "//baautomessaging").open()
    }
}
