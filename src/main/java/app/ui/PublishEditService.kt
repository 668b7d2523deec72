/*
 * Declares the operations a publish cover flow needs: building an editor state and a bitmap
 * generator for a model, checking and applying the effect at a selected index, reporting it with a
 * path, and saving cover JSON. saveCover is the only suspending member.
 */
package app.ui

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

interface PublishEditService {

  suspend fun saveCover(model: VideoPublishEditModel, coverJsonString: String)

  /**
   * The editStateRef parameter is an EditorState3, the type that createEditor returns.
   */
  fun createGenerator(
    model: VideoPublishEditModel,
    editStateRef: EditorState3,
    lifecycleOwner: LifecycleOwner,
    dashboardId: Int,
    width: Int,
    height: Int
  ): BitmapGenerator

  fun createEditor(
    model: VideoPublishEditModel,
    context: Context,
    owner: LifecycleOwner
  ): EditorState3

  fun isEditorReady(): Boolean

  fun getEditorRef(): EditorRef

  fun toEditModel(draft: AwemeDraft): VideoPublishEditModel

  fun canApply(model: VideoPublishEditModel, selectedIndex: Int): Boolean

  fun applyEffect(
    model: VideoPublishEditModel,
    selectedIndex: Int,
    callBack: CoverBitmapCallback3
  )

  fun reportEvent(
    selectedIndex: Int,
    model: VideoPublishEditModel,
    path: String,
    callback: (Boolean, String, String) -> Unit
  )

  fun getPath(model: VideoPublishEditModel, selectedIndex: Int): String

  fun setListener(config: CoverConfig3)
}
