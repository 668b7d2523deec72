package app.ui

object ShareChannelFilter {
    /**
     * A null type passes, since it equals none of the three excluded names.
     */
    @JvmStatic
    fun isAllowedChannel(type: String?): Boolean {
        // Excludes the copy and live repost channels
        return type != "copy" &&
               type != "live_repost" &&
               type != "live_repost_note"
    }
}
