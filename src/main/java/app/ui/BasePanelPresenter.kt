/*
 * Base presenter that looks up the EditorSession service in its DiContainer by simple class name,
 * resolved lazily on first use of state.
 */
package app.ui

abstract class BasePanelPresenter<T: ComponentMarker> constructor(val config: DiContainer): BaseComponent2<T>() {

    val sessionLazy = lazyFactory2 {
        config.getService(EditorSession::class.javaObjectType.simpleName)
    }

    val state: EditorSession
        get() {
            return sessionLazy.value as EditorSession
        }
}
