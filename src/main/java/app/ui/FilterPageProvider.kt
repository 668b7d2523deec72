/*
 * Creates one FilterPanelScene per category for a MultiPageView, reusing the fragment's view
 * model, activity and scene state, and attaches an event callback.
 */
package app.ui

import kotlin.jvm.internal.AwS367S0200000_8

class FilterPageProvider(val fragment: FilterComposerFragment, val multiPageView: MultiPageView) : PageSceneProvider {

    var initialized = false

    override fun createScene(category: ResourceCategory): BaseResourceScene {
        val categoryName = category.categoryName ?: ""
        // The third argument is true only when the page view lists two or more categories.
        val panelCategoryScene: BaseResourceScene =
            FilterPanelScene(
                BaseEditorFragment.getEditModel2(),
                categoryName,
                multiPageView.categoryList.size > 1,
                fragment.viewModel,
                fragment.hostActivity,
                fragment.sceneState,
            )
        panelCategoryScene.eventCallback = AwS367S0200000_8(this, fragment, 76)
        return panelCategoryScene
    }
}
