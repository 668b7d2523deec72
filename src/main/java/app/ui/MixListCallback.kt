/*
 * Relays manage results to optional callbacks; a success also bumps the stored mix count and posts
 * the message as a mix id event.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.mix.api.response.ManageResponse

class MixListCallback(
    private val onSuccessCallback: ((ManageResponse) -> Unit)?,
    private val onFailureCallback: ((Throwable) -> Unit)?
) : ManageResultListener {
    override fun onFailure(e: Throwable) {
        onFailureCallback?.invoke(e)
    }

    override fun onSuccess(message: String?) {
        onSuccessCallback?.invoke(ManageResponse(message))
        val repo = Keva.getRepo("keva_mixlist_repo_name")
        // A missing count reads as 0, so the first success saves 1.
        val count = repo.getInt(MixLoadedFlag.mixNumKey(), 0)
        MixLoadedFlag.saveMixNum(count + 1)
        EventBus3.post(MixIdEvent(message))
    }
}
