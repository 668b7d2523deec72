/*
 * Deeplink command for host ec_lynxview that strips the configured query keys and reopens the URI
 * through SmartRouter under scheme aweme and authority lynxview.
 */
package app.ui

import android.app.Activity
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter

/**
 * 虚拟路由到lynx
 */
class LynxViewRouter : DeeplinkCommand() {

    override fun matches(host: String?, path: String?): Boolean {
        return host == "ec_lynxview"
    }

    override fun route(activity: Activity, uri: Uri, showDialog: Boolean) {
        // 去掉需要排除的 query 参数
        var lynxViewUri = uri
        val source = uri.query
        if (source != null) {
            val queryDict = QueryMapUtils.parseQuery(source)
            val excludedKeys = ExcludedQueryKeys.keys
            if (excludedKeys != null) {
                var hasExtraQuery = false
                excludedKeys.forEach {
                    if (queryDict.contains(it)) {
                        queryDict.remove(it)
                        hasExtraQuery = true
                    }
                }
                // The rebuilt URI keeps only scheme, authority and the filtered query, so path and
                // fragment are dropped; when nothing was removed, the original URI passes through
                // whole.
                if (hasExtraQuery) {
                    val newQuery = QueryMapUtils.buildQuery(queryDict)
                    lynxViewUri = UriProtector.parse("${uri.scheme}://${uri.authority}?$newQuery")
                }
            }
        }
        val route = SmartRouter.buildRoute(
            activity,
            lynxViewUri.buildUpon().scheme("aweme").authority("lynxview").build().toString()
        )
        route.open()
    }
}
