/*
 * On creation, adds a bottom-margin hint scene to the host at the given position unless the
 * current user is already flagged in a Keva repo, then sets that flag.
 */
package app.ui

import com.bytedance.keva.Keva

class GroupShotHintScene(
    private val diContainer: DiContainer,
    private val sceneHost: SceneHost6,
    private val position: Int,
) : BaseComponent2(), DiContainerOwner, SelfComponent {

    private val hintScene by LazyFactory2.create { BottomMarginScene(diContainer, false) }
    /**
     * Both delegates are lazy, so the hint scene is only built when the hint is actually added.
     */
    private val hintRepo by LazyFactory2.create { Keva.getRepo("group_shot_hint_repo") }

    fun asApiComponent(): SelfComponent {
        return this
    }

    override fun getApiComponent(): ComponentMarker {
        return this
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun onCreate() {
        super.onCreate()
        val userId = ServiceLocator31.getUserService().getCurUserId()
        // The hint is shown only once per user
        if (!hintRepo.getBoolean(userId, false)) {
            sceneHost.add(position, hintScene, "GroupShotHintScene")
            // The flag is keyed by user id, so another user on the same device still sees the hint
            // once.
            hintRepo.storeBoolean(userId, true)
        }
    }

    companion object
}
