/*
 * Holds the editing components of one session as LazyValue properties, each created by
 * LazyFactory2.create from an AwS542S0100000_15 or AwS409S0200000_15 object given this instance
 * and an integer. The constructor's editor is not stored as a field; only the two
 * AwS409S0200000_15 objects receive it. editorState and editorHost cast the stored values on every
 * read, so a value of another type throws ClassCastException there.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEMediaConfig
import kotlin.jvm.internal.AwS409S0200000_15
import kotlin.jvm.internal.AwS542S0100000_15

/**
 * 编辑器组件，管理各种编辑功能的懒加载实例
 *
 * 该类需要输入的基本参数：
 * - editor: NLEEditor - NLE编辑器实例
 * - mediaConfig: NLEMediaConfig - 媒体配置信息
 */
class EditorComponents2 constructor(val mediaConfig: NLEMediaConfig, editor: NLEEditor) {
    // 各功能组件（延迟加载）
    val editorStateLazy: LazyValue = LazyFactory2.create(AwS542S0100000_15(this, 1044))
    /**
     * Receives the editor as well as this instance; the editorHost getter reads this value as
     * EditorHost.
     */
    val editorHostLazy: LazyValue = LazyFactory2.create(AwS409S0200000_15(this, editor, 153))
    val canvasStateLazy: LazyValue = LazyFactory2.create(AwS542S0100000_15(this, 1041))
    val clipState: LazyValue = LazyFactory2.create(AwS542S0100000_15(this, 1042))
    val effectState: LazyValue = LazyFactory2.create(AwS542S0100000_15(this, 1039))
    val audioState: LazyValue = LazyFactory2.create(AwS542S0100000_15(this, 1038))
    val editorPlayer: LazyValue = LazyFactory2.create(AwS409S0200000_15(this, editor, 152))
    val stickerState: LazyValue = LazyFactory2.create(AwS542S0100000_15(this, 1045))
    val filterState: LazyValue = LazyFactory2.create(AwS542S0100000_15(this, 1036))
    val transitionState: LazyValue = LazyFactory2.create(AwS542S0100000_15(this, 1037))
    val overlayState: LazyValue = LazyFactory2.create(AwS542S0100000_15(this, 1043))
    val exportState: LazyValue = LazyFactory2.create(AwS542S0100000_15(this, 1040))

    // 对外提供编辑器状态访问接口
    val editorState: NLEPlayerPublic
        get() = editorStateLazy.value as NLEPlayerPublic

    // 对外提供编辑器宿主访问接口
    val editorHost: EditorHost
        get() = editorHostLazy.value as EditorHost
}
