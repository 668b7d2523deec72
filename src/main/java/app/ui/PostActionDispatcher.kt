/*
 * Runs the single follow-up action named by a toast's postActionType. It matches the type against
 * ButtonActionType2 values and calls the matching callback.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.osp.repo.model.ToastContent

class PostActionDispatcher(
    val content: ToastContent,
    val onCloseClick: () -> Unit,
    val onCloseAndRefresh: () -> Unit,
    val onRefresh: () -> Unit,
    val onRedirect: (String?) -> Unit,
    val onResubmit: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // A type that matches none of the listed values does nothing, just like NONE.
        when (content.postActionType) {
            ButtonActionType2.CLOSE_PAGE.value -> {
                onCloseClick()
            }

            ButtonActionType2.CLOSE_AND_REFRESH.value -> {
                onCloseAndRefresh()
            }

            ButtonActionType2.REFRESH.value -> {
                onRefresh()
            }

            ButtonActionType2.REDIRECT.value -> {
                // The schema is null when the payload is missing, and onRedirect still receives
                // it.
                val schema = content.postActionPayload?.schema
                onRedirect(schema)
            }

            ButtonActionType2.RESUBMIT_ORDER.value -> {
                onResubmit()
            }

            ButtonActionType2.NONE.value -> {
            }
        }
    }
}
