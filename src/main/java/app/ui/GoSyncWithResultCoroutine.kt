/*
 * Runs the actions synchronously through a SyncResultRunner built from the router's config,
 * delegates and dispatcher, inside a trace section, and returns its success flag.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.router.impl.CRouter

/**
 * 协程版[goSyncWithResult]，返回是否成功的挂起函数
 */
suspend fun goSyncWithResult(
    list: List<RouterAction>,
    router: CRouter,
): Boolean? {
    MethodTrace.begin("CRouter@8088.goSyncWithResult\$1")
    val success = SyncResultRunner(list, router.config, router.mainDelegate, router.dispatcher).run().success
    MethodTrace.end("CRouter@8088.goSyncWithResult\$1")
    return success
}
