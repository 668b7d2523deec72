/*
 * Holds an NLE editor and its collage editor state along with three LazyFactory2 values.
 * getSession reads the third value and casts it to CollagePlaybackController.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import kotlin.jvm.internal.AwS559S0100000_32

class PlayerController9(
    val editor: NLEEditor,
    val editorState: CollageEditorState
) {
    val viewModelLazy = LazyFactory2.create(AwS559S0100000_32(this, 887))
    val playerLazy = LazyFactory2.create(AwS559S0100000_32(this, 888))
    val sessionLazy = LazyFactory2.create(AwS559S0100000_32(this, 889))

    fun getSession(): CollagePlaybackController = sessionLazy.getValue() as CollagePlaybackController
}
