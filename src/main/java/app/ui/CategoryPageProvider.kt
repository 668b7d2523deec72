/*
 * Builds one scene per resource category tab. AI transition categories get an
 * AiTransitionTabFragment with a listener bound to the host fragment. Every other category gets a
 * TransitionPanelFragment, whose group callback captures the host, page view, category and this
 * provider.
 */
package app.ui

import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.jvm.internal.AwS98S0400000_8

class CategoryPageProvider(
    val host: CategoryFragment,
    val pageView: MultiPageView,
) : PageSceneProvider {
    var isRegistered = false

    override fun createScene(category: ResourceCategory): BaseResourceScene {
        if (AiTransitionUtils.isAiTransition(category.categoryType)) {
            return AiTransitionTabFragment(
                BaseEditorFragment.getEditModel2(),
                host.hostActivity,
                host.sceneHost,
                AwS570S0100000_8(host, 562),
            ).apply {
                tabListener = AiTransitionTabListener(host)
            }
        }

        // The third argument is true only when the page view lists more than one category and
        // TabStyleFlag is on. A null categoryType becomes an empty string.
        val scene: BaseResourceScene = TransitionPanelFragment(
            BaseEditorFragment.getEditModel2(),
            category.categoryType ?: "",
            pageView.categoryList.size > 1 && TabStyleFlag.isFlagEnabled,
            host.hostActivity,
            host.sceneHost,
        )
        scene.onGroupListener = AwS98S0400000_8(host, pageView, category, this, 3)
        return scene
    }
}
