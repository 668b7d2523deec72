/*
 * Reacts to each observed change by choosing how a TextToImageChooseScene should close or what it
 * should show. When the config level is zero, it reports a template exit with the edit model,
 * refreshes text tasks and finishes the scene. Otherwise it dismisses a dialog that is already
 * showing, finishes the scene if text loading is flagged true, or attaches the scene state to a
 * view and shows three entries. The changed value itself is never read, so only the scene's
 * current state picks the branch.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.texttoimage.choose.TextToImageChooseScene
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS128S0110000_15
import kotlin.jvm.internal.AwS542S0100000_15

/**
 * editable is only forwarded to the second menu action.
 */
class ChooseSceneObserver<T>(
    private val scene: TextToImageChooseScene,
    private val editable: Boolean
) : Observer<T?> {
    override fun onChanged(t: T?) {
        // This check runs before any dialog handling, so at level zero a showing dialog is not
        // dismissed first.
        if (IntConfigLevels559.getLevel() == 0) {
            val editModel = scene.getEditModel()
            TextEditTracker.reportTemplateExit(editModel)
            scene.textComponent?.refreshTasks()
            scene.finish()
            return
        }
        // A showing dialog is only dismissed here, and the menu is not shown again on this change.
        if (scene.getSceneState().isShowing()) {
            scene.getSceneState().dismissDialog()
        } else {
            var isTextGenerating = false
            // A missing text component or a null loading value both leave this false.
            scene.textComponent?.loadingLiveData?.let {
                isTextGenerating = it.value ?: false
            }
            if (isTextGenerating) {
                scene.textComponent?.refreshTasks()
                scene.finish()
            } else {
                val view = scene.mView
                // If the view or its R.id.bdt child is absent, the change does nothing.
                if (view != null) {
                    val next = view.findViewById<View>(R.id.bdt)
                    if (next != null) {
                        val nextBarScene = scene.getSceneState()
                        val editModel = scene
                        nextBarScene.attach(next)
                        // The three lists are parallel by index: trash bin with fo1 and the first
                        // action, pen with jn6, draft with fo6.
                        nextBarScene.show(
                            ListUtils16.asList(
                                R.raw.icon_trash_bin,

                                R.raw.icon_pen,

                                R.raw.icon_draft
                            ), ListUtils16.asList(
                                R.string.fo1,

                                R.string.jn6,

                                R.string.fo6
                            ),
                            ListUtils16.asList(
                                AwS542S0100000_15(editModel, 427),

                                AwS128S0110000_15(
                                    scene,
                                    editable,
                                    2
                                ),

                                AwS542S0100000_15(editModel, 430),
                            )
                        )
                    }
                }
            }
        }
    }
}
