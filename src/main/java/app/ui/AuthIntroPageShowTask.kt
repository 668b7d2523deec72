/*
 * Waits one second, then logs auth_intro_page_show with the creation id, shoot way and entry page
 * from the fragment's short video context, read after the delay, plus a fixed enter_from of
 * video_shoot_page.
 */
package app.ui

suspend fun showAuthIntroPage(fragment: VideoIntroFragment) {
    TraceLogger.begin("SimplifyPermissionFirstAuthorizationUIPanelSceneV2@c0c9.onViewCreated$1")
    DelayHelper.delay(1000L)
    val shortVideoContext = fragment.shortVideoContext
    val params = EventParamsBuilder().apply {
        putString("creation_id", shortVideoContext.creativeInfo.creationId)
        putString("shoot_way", shortVideoContext.shootWay)
        putString("enter_from", "video_shoot_page")
        putString("from_page", shortVideoContext.enterFrom)
    }
    EventTracker.trackEventAll("auth_intro_page_show", params.params)
    TraceLogger.end("SimplifyPermissionFirstAuthorizationUIPanelSceneV2@c0c9.onViewCreated$1")
}
