/*
 * Carries events from publish extensions back to the publish page. Hashtag queries are answered
 * from the title module, and the three commerce events are forwarded to the CreativeSceneHost
 * scene service through the static dispatch helpers. When the page optimization flag is on,
 * forwarding waits on the commerce component: with lazy components it is deferred until
 * CommercePublishComponent loads, and otherwise it happens only if that component is already in
 * the container. Each helper also returns early when the commerce page holder has no publish
 * component, so an event can be dropped at two points.
 */
package app.ui

import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene

internal class PublishExtensionCallback(val publishHost: PublishExtensionHost) :
    IAVPublishExtension.Callback {

    /**
     * With no title scene, hashtags come from the model's saved struct list; with a scene they are
     * rebuilt from the title's current text structs, collected into a fresh empty list.
     */
    override fun getValidHashTagList(): List<String> {
        return if (publishHost.titleModule.scene == null) {
            ContentInfoUtils.getHashTagNames(publishHost.model.structList)
        } else {
            val tags = LinkedHashTagCollector.collect(
                publishHost.titleModule.buildTextStructs(false), arrayListOf()
            )
            ContentInfoUtils.getHashTagNames(tags)
        }
    }

    /**
     * There are three paths: with the flag off, dispatch happens at once; with the flag and lazy
     * loading on, it is queued until CommercePublishComponent is loaded; with the flag on and lazy
     * loading off, it happens only if the component is already registered, and otherwise the event
     * is dropped.
     */
    override fun onECUpdateBC(isStable: Boolean, isMainScene: Boolean, fromSource: Int) {
        if (CreativeToolsPublishFfdFlag.isCreativeToolsPublishPageFfdTasksOptimizationEnabled()) {
            val diContainer = publishHost.diContainer
            if (LazyComponentFlag.isEnabled()) {
                diContainer.get(ComponentLoadObserver::class.java, null)
                    .doOnLoaded(CommercePublishComponent::class.java) {
                        // isStable and isMainScene go positionally into the helper's
                        // isBusyRightNow and isEnableRightNow parameters.
                        dispatchECUpdateBC(publishHost, isStable, isMainScene, fromSource)
                    }
            } else if (diContainer.getOrNull(null, CommercePublishComponent::class.java) != null) {
                dispatchECUpdateBC(publishHost, isStable, isMainScene, fromSource)
            }
        } else {
            dispatchECUpdateBC(publishHost, isStable, isMainScene, fromSource)
        }
    }

    /**
     * Uses the same three-way gating as onECUpdateBC.
     */
    override fun onECUpdateBO(isBusyRightNow: Boolean, isEnableRightNow: Boolean) {
        if (CreativeToolsPublishFfdFlag.isCreativeToolsPublishPageFfdTasksOptimizationEnabled()) {
            val diContainer = publishHost.diContainer
            if (LazyComponentFlag.isEnabled()) {
                diContainer.get(ComponentLoadObserver::class.java, null)
                    .doOnLoaded(CommercePublishComponent::class.java) {
                        dispatchECUpdateBO(
                            publishHost, isBusyRightNow, isEnableRightNow
                        )
                    }
            } else if (diContainer.getOrNull(null, CommercePublishComponent::class.java) != null) {
                dispatchECUpdateBO(
                    publishHost, isBusyRightNow, isEnableRightNow
                )
            }
        } else {
            dispatchECUpdateBO(
                publishHost, isBusyRightNow, isEnableRightNow
            )
        }
    }

    /**
     * Same gating again; the error message reaches the scene host as a toast only if one of the
     * paths dispatches.
     */
    override fun onGameBCToggleStateUpdate(errorMsg: String) {
        if (CreativeToolsPublishFfdFlag.isCreativeToolsPublishPageFfdTasksOptimizationEnabled()) {
            val diContainer = publishHost.diContainer
            if (LazyComponentFlag.isEnabled()) {
                diContainer.get(ComponentLoadObserver::class.java, null)
                    .doOnLoaded(CommercePublishComponent::class.java) {
                        dispatchGameBCToggleState(
                            publishHost, errorMsg
                        )
                    }
            } else if (diContainer.getOrNull(null, CommercePublishComponent::class.java) != null) {
                dispatchGameBCToggleState(
                    publishHost, errorMsg
                )
            }
        } else {
            dispatchGameBCToggleState(
                publishHost, errorMsg
            )
        }
    }

    /**
     * Acts only when the host is a VideoPublishContainerScene with an edit model: it logs a
     * replace_sound event and refreshes publish state, passing canPublish as true only for edits
     * opened from a draft.
     */
    override fun onReplaceSoundClickFromAnchorPanel() {
        val creationScene = publishHost.host
        if (creationScene is VideoPublishContainerScene) {
            val editModel = creationScene.editModel
            if (editModel != null) {
                PublishEventLogger.log(editModel, "replace_sound", null)
                creationScene.obtainViewModel().updatePublishState(
                    rid = creationScene.requestId(), canPublish = editModel.mIsFromDraft, isTimeOut = false,
                    isResume = false
                )
            }
        }
    }

    companion object {

        @JvmStatic
        fun dispatchECUpdateBC(
            PublishExtensionHost: PublishExtensionHost,
            isBusyRightNow: Boolean,
            isEnableRightNow: Boolean,
            fromSource: Int
        ) {
            // Guard shared by all three helpers: no publish component means no forwarding, and a
            // missing CreativeSceneHost service also makes the call below a no-op.
            if (PublishExtensionHost.commercePublishPageApiComponent.getPublishComponent() == null) {
                return
            }
            sceneService(CreativeSceneHost::class.java)?.updateProgress(
                fromSource, isBusyRightNow, isEnableRightNow
            )
        }

        @JvmStatic
        fun dispatchECUpdateBO(
            PublishExtensionHost: PublishExtensionHost,
            isBusyRightNow: Boolean,
            isEnableRightNow: Boolean
        ) {
            if (PublishExtensionHost.commercePublishPageApiComponent.getPublishComponent() == null) {
                return
            }
            sceneService(CreativeSceneHost::class.java)?.setEditingEnabled(isBusyRightNow, isEnableRightNow)
        }

        @JvmStatic
        fun dispatchGameBCToggleState(PublishExtensionHost: PublishExtensionHost, errorMsg: String) {
            if (PublishExtensionHost.commercePublishPageApiComponent.getPublishComponent() == null) {
                return
            }
            sceneService(CreativeSceneHost::class.java)?.showToast(errorMsg)
        }
    }
}
