/*
 * Drives the comment image edit top bar. It injects the activity, the text edit panel and the
 * image model, gives the fragment its initial view state and its back and delete actions, and
 * toggles the visible flag in state. Back and delete each work in two modes that depend on whether
 * the text edit panel is showing. While the panel shows, they ask for confirmation and then hide
 * the panel. Otherwise they report a click and finish the activity, and delete first sets a
 * result.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.tiktok.lite.R
import ui.slot.UISlotComponent

class CommentImageEditPresenter(
    sceneHost: SceneHost,
    override val diContainer: DiContainer,
) : UISlotComponent<PanelVisibility, CommentImageEditFragment, CommentImageEditTopBarViewStates, CommentImageEditTopBarActions>(
        sceneHost
    ),
    PanelVisibility,
    DiContainerOwner {

    val activity: FragmentActivity by DiInjection.inject(diContainer, FragmentActivity::class.java, null)
    private val bottomBarApi: TextEditPanel by DiInjection.inject(diContainer, TextEditPanel::class.java, null)
    private val model: ImageEditModel by DiInjection.inject(diContainer, ImageEditModel::class.java, null)

    /**
     * Starts each fragment from a fresh default view state.
     */
    override val onGetBottomBarViewStates: () -> CommentImageEditTopBarViewStates = {
        CommentImageEditTopBarViewStates()
    }

    override val onGetTopBarActions: () -> CommentImageEditTopBarActions = {
        CommentImageEditTopBarActions(
            backAction = ::onBackPressed,
            deleteAction = ::onDeleteClicked,
        )
    }

    override fun show() {
        super.show()
        setState { copy(visible = true) }
    }

    override fun hide() {
        // Only clears the visible flag; the fragment's subscription then sets the view to GONE.
        setState { copy(visible = false) }
    }

    fun onBackPressed() {
        // With the panel open, back hides the panel instead of leaving, and only after
        // AwemeGuard.check calls its success callback; cancel leaves everything as it is.
        if (bottomBarApi.isShowing) {
            AwemeGuard.check(
                activity = activity,
                onSuccessAction = {
                    EditEventReporter.reportClick(
                        category = "alert_discard",
                        panelName = "view_top_bar",
                        isAutoClick = false,
                    )
                    bottomBarApi.hide {}
                },
                onCancelAction = {
                    // nothing to do
                },
            )
        } else {
            EditEventReporter.reportClick(
                category = "back_button",
                panelName = "exit_discarded",
                isAutoClick = false,
            )

            activity.finish()
        }
    }

    fun onDeleteClicked() {
        // onOk runs only from the confirm button. Text images are cleared, and the panel hidden,
        // only once the user confirms.
        if (bottomBarApi.isShowing) {
            val dialogActivity: FragmentActivity? = activity
            val onOk = {
                model.clearAllTextImages()
                EditEventReporter.reportClick(
                    category = "view_top_bar",
                    panelName = "alert_delete",
                    isAutoClick = false,
                )
                bottomBarApi.hide {}
            }
            val onCancel: () -> Unit = {
                // Do nothing
            }
            if (dialogActivity != null) {
                val builder = ConfirmDialogBuilder(dialogActivity)
                builder.setTitle(dialogActivity.resources.getString(R.string.i1t))
                builder.setMessage(dialogActivity.resources.getString(R.string.i1r))
                builder.addConfirmButton { onOk() }
                builder.setCancelButton { onCancel() }
                builder.cancelable = false
                ConfirmDialog(builder).show()
            }
        } else {
            EditEventReporter.reportClick(
                category = "delete_button",
                panelName = "exit_deleted",
                isAutoClick = false,
            )
            // Hand the deletion result back to the caller before closing.
            val resultActivity: FragmentActivity? = activity
            if (resultActivity != null) {
                // Request code 103 and the payload go back to the calling activity.
                ActivityResultHelper.setResult(
                    resultActivity,
                    103,
                    ResultPayload(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaK77FbTRyw+SqnG2X33fUHAuQHsLJiJ8a77NQ9FTDq3hVlEorcldUutKcQFQ=",
                        null,
                    ),
                )
            }
            // Finishes after the result is set, so the result is already in place when the
            // activity closes.
            activity.finish()
        }
    }
}
