/*
 * Reconciles a DiggPresenter's state with the result of its like request. Success stores the
 * returned like state on the matching video and broadcasts it; error flips the local count and
 * liked flag back and reports the new count. Both paths clear isPending.
 */
package app.ui

import android.os.Bundle

class DiggCallback(val diggPresenter: DiggPresenter) : DiggListener {

    override fun onSuccess(userEntity: PlayBoundary<String, Int>?) {
        val event = VideoEvent(13, userEntity?.awemeId)
        val extra = Bundle()
        // -1 stands in when the response or its state is missing.
        val value = userEntity?.diggState ?: -1
        if (diggPresenter.currentAweme?.aid == userEntity?.awemeId) {
            diggPresenter.currentAweme?.userDigg = value
        }
        extra.putInt("user_digged", value)
        event.extras = extra
        EventBus2.post(event)
        EventBus2.post(DiggSuccessEvent(value))
        diggPresenter.isPending = false
    }

    override fun onError(e: Exception) {
        val aweme = diggPresenter.currentAweme ?: return
        var digged: Boolean
        if (!diggPresenter.isDigged) {
            // Moves opposite to the click: after a like, isDigged is already true, so this lowers
            // the count by one and sets digged false.
            diggPresenter.diggCount += 1
            digged = true
        } else {
            diggPresenter.diggCount += -1
            digged = false
        }

        val currentCount = diggPresenter.updateDiggView(aweme, digged)
        diggPresenter.resultCallback.invoke(
            diggPresenter.currentAweme?.aid ?: "",
            DiggPresenter.createCountState(currentCount, diggPresenter.currentAweme, digged),
            false
        )
        diggPresenter.isPending = false
    }
}
