package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Returns the ACL-provided download code for the current press type,
 * or null if no ACL info / code is available.
 */
fun getDownloadCode(aweme: Aweme): Int? {
    val aclInfo = aweme.awemeACLShareInfo ?: return null
    // Only "long_press_download" reads the mask-panel code; every other press type reads
    // downloadGeneral.
    return if (ShareEventLogger2.pressType == "long_press_download") {
        aclInfo.downloadMaskPanel?.code
    } else {
        aclInfo.downloadGeneral?.code
    }
}
