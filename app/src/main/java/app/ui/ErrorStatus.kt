/*
 * Holds a share outcome as a top-level code, a sub-code, a short message and an optional detail
 * message that defaults to empty. The companion lists the fixed outcomes. Callers build variants
 * with copy(). For example, ShareScopeHandler adds a detail text to NETWORK_ERROR or replaces its
 * code and message.
 */
package app.ui

/**
 * Data-class equality compares all four fields. A copy with a detail message is therefore not
 * equal to its companion constant, and SHARE_DENIED and UNKNOWN_ERROR differ only by message.
 */
data class ErrorStatus(
    val errorCode: Int,
    val subErrorCode: Int,
    val errorMsg: String,
    val detailErrorMsg: String = ""
) {
    companion object {
        val SUCCESS = ErrorStatus(0, 20000, "Share succeeded.")
        val CERTIFICATE_MISMATCH = ErrorStatus(-3, 10011, "App certificate does not match configurations")
        val ILLEGAL_SCOPE = ErrorStatus(-4, 10004, "Illegal authorization scope")
        val PARAMS_PARSE_ERROR = ErrorStatus(-3, 20002, "Params parsing error")
        val NOT_LOGGED_IN = ErrorStatus(-3, 20004, "User is not logged in")
        val NO_ALBUM_PERMISSION = ErrorStatus(-4, 20005, "TikTok has no album permissions")
        val NETWORK_ERROR = ErrorStatus(-12, 20006, "TikTok Network error")
        val PHOTO_INVALID = ErrorStatus(-5, 20008, "Photo doesn't meet requirements")
        val PHOTO_PROCESS_FAILED = ErrorStatus(-5, 20010, "Processing photo resources failed")
        val VIDEO_FORMAT_UNSUPPORTED = ErrorStatus(-5, 20012, "Video format is not supported")
        val SHARE_CANCELLED = ErrorStatus(-2, 20013, "Sharing cancelled")
        val VIDEO_SAVED_AS_DRAFT = ErrorStatus(-4, 20015, "Video saved as draft.")
        /**
         * Shares the codes -1/-1 with UNKNOWN_ERROR, so code comparisons alone cannot tell these
         * two apart.
         */
        val SHARE_DENIED = ErrorStatus(-1, -1, "Share Denied")
        val ACTION_UNRECOGNIZED = ErrorStatus(-20, 20020, "Share action not recognized")
        val MEDIA_TYPE_ERROR = ErrorStatus(-21, 20021, "Shared media type error")
        val BACKGROUND_NOT_IMAGE = ErrorStatus(-22, 20022, "Shared background media is not image")
        val NO_MUSIC_COPYRIGHT = ErrorStatus(-23, 20023, "No copyright of the music")
        val VERSION_UNSUPPORTED =
            ErrorStatus(-24, 20024, "Current version does not support this function")
        val MEDIA_URI_NULL = ErrorStatus(-25, 20025, "Media uri is null")
        val STORY_UNSUPPORTED = ErrorStatus(-26, 20026, "Share direct to story is not supported")
        val VE_PLUGIN_NOT_READY = ErrorStatus(-27, 20027, "ve plugin not ready")
        /**
         * From here the sub-codes step in larger blocks (30000 to 80000). Entries with the same
         * top-level code, such as MAX_MEDIA_POST and MAX_MEDIA_DM under -7, differ only in
         * sub-code.
         */
        val MAX_DURATION_REACHED = ErrorStatus(-6, 40000, "Max duration limit reached")
        val MAX_MEDIA_POST = ErrorStatus(-7, 30000, "Max shared media items limit reached for Post")
        val MAX_MEDIA_DM = ErrorStatus(-7, 30010, "Max shared media items limit reached for DM")
        /**
         * NO_DM and DM_BLOCKED both carry -8 and are told apart by sub-code 50000 versus 50010.
         */
        val NO_DM = ErrorStatus(-8, 50000, "NO DM")
        val DM_BLOCKED = ErrorStatus(-8, 50010, "DM feature blocked")
        val U16_RESTRICTED = ErrorStatus(-9, 60000, "U16")
        val CHILD_MODE = ErrorStatus(-10, 70000, "child mode")
        val OTHERS = ErrorStatus(-11, 80000, "others")
        val UNKNOWN_ERROR = ErrorStatus(-1, -1, "Unknown error")
    }
}
