/*
 * Looks up the IChatDetailApi service on first access and reuses it for every later access.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.data.IChatDetailApi

object ChatDetailApiHolder {
    val api by lazy {
        ServiceCenter.Companion.instance().getService<IChatDetailApi>(IChatDetailApi::class.java)
    }
}
