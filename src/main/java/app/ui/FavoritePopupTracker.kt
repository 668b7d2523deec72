/*
 * Posts a timestamped PDP_SHOW_FAVORITE_POPUP event on EventBus13. It carries the fullscreen flag
 * and a guide flag, where a null guideShow counts as false.
 */
package app.ui

object FavoritePopupTracker {
    @JvmStatic
    fun showFavoritePopup(
        fullscreen: Boolean,
        guideShow: Boolean?
    ) {
        val map = mutableMapOf<String, Any?>()
        map["fullscreen"] = fullscreen
        map["showFavoriteGuide"] = guideShow == true
        val currentTimeMillis = System.currentTimeMillis()
        WebJsBridgeHandler()
        EventBus13.post(
            TrackedEvent(
                currentTimeMillis,
                WebJsBridgeHandler.buildMap(map),
                "PDP_SHOW_FAVORITE_POPUP"
            )
        )
    }
}
