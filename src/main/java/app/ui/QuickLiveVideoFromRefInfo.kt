/*
 * Holds a string resource notice and returns it as the quick live video quote content.
 */
package app.ui

data class QuickLiveVideoFromRefInfo(val data: StrRes) : BaseContentHolder(data) {
    override fun getContent(): TextSource {
        return data
    }
}
