/*
 * Builds a FilterPanelScene2, taking the binder repository, binder store and editor provider
 * factory from ServiceLocator30's shared config. It passes an empty touch-intercept lambda, so the
 * scene's init leaves panelConfig unchanged.
 */
package app.ui

object FilterPanelSceneFactory {
    fun create2(
        container: DiContainer,
        sceneHost: SceneHost6,
        index: Int,
        useChildLookup: Boolean
    ): FilterPanelScene2 {
        val binder = CategoryBinder(
            ServiceLocator30.instance.config.binderRepository,
            ServiceLocator30.instance.config.binderStore
        )
        val provider = ServiceLocator30.instance.config.editorProviderFactory.create()
        return FilterPanelScene2(
            sceneHost,
            container,
            index,
            binder,
            provider,
            useChildLookup,
            { }
        )
    }
}
