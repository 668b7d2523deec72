/*
 * Builds a fixed one-popup response with popup id "hu_dnu_consent_box" and scene "pop", taking its
 * title, body and single button label from string resources; dispatch accepts any event and does
 * nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopup
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupButton
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupResponse
import com.ss.android.ugc.tiktok.lite.R

class ConsentBoxPopup : PopupDispatcher {
    /**
     * Resolved on first use, so the holder's context is read only when buildResponse first runs.
     */
    val appContext by lazy { AppContextHolder.getContext() }

    override fun buildResponse(): TaskExecutor<UniversalPopupResponse> {
        val title = appContext.getString(R.string.a2n)
        val content = appContext.getString(R.string.a2l)
        val button = appContext.getString(R.string.a2m)
        val popup = UniversalPopup(
            popupId = "hu_dnu_consent_box",
            schemaVersion = "v1",
            businessScene = "pop",
            title = title,
            content = content,
            buttons = listOf(
                UniversalPopupButton(
                    button,
                    UniversalPopupAction(
                        actionId = "1",
                        interAction = true,
                        closePopup = true
                    ),
                    true,
                    0,
                    true
                )
            )
        )
        // The task is already completed when returned, so callers get the popup without waiting.
        return TaskExecutor.completed(UniversalPopupResponse(listOf(popup)))
    }

    /**
     * Ignores the event name and params and reports success at once.
     */
    override fun dispatch(eventName: String, params: Map<String, String>): TaskExecutor<Unit> {
        return TaskExecutor.completed(Unit)
    }
}
