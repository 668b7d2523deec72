/*
 * Base for editor fragments that sets a theme on construction and reads the editor session lazily
 * from the given container.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider
import com.ss.android.ugc.tiktok.lite.R

abstract class BaseEditorFragment<STATE, ACTION>(
    val args: DiContainer
) : BaseFragment<STATE, ACTION>() {
    val stateHolder: Lazy<EditorSession> = lazy { args.editorSession }

    init {
        setTheme(R.style.x2)
    }

    fun getEditorSession(): EditorSession = stateHolder.value

    companion object {
        @JvmStatic
        fun getEditModel(): VideoPublishEditModel {
            // Throws NullPointerException if the provider holds no edit model yet.
            return EditModelProvider.instance.editModel!!
        }
    }
}
