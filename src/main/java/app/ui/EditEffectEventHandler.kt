/*
 * Bridges the edit-sync lifecycle to effect application. In syncEffects it takes the NLE and edit
 * models from the payload, and an editor session and preview view from a lazily resolved holder,
 * then passes them to ModelEffectSynchronizer.applyEffects. The prepare and render hooks only read
 * the payload's nleModel.
 */
package app.ui

import kotlin.jvm.internal.AwS542S0100000_15

class EditEffectEventHandler(override val diContainer: DiContainer) : EditSyncTask, CaptionSyncCallback, DiContainerOwner {
    init {
        // Init blocks and property initializers run in declaration order, so EditEffectComponent
        // is injected before editPreviewApi; its result is discarded.
        DiInjection.inject(diContainer, EditEffectComponent::class.java, null)
    }

    val editPreviewApi = DiInjection.inject(diContainer, VideoPublishEditView::class.java, null)

    /**
     * Resolved lazily; syncEffects casts its value to EffectModelApiHolder.
     */
    val editEffectModelApiComponent = LazyFactory3.create(AwS542S0100000_15(this, 1140))

    override fun prepareSync(jii: EditModelHolder2) {
        jii.nleModel
    }

    override fun prepareRender(jii: EditModelHolder2) {
        jii.nleModel
    }

    override fun syncEffects(jg: SyncPayload) {
        // If any of the four values is null, the method returns without applying effects or
        // reporting anything.
        val nleModel = jg.nleModel ?: return
        val editModel = jg.editModel ?: return
        val holder = editEffectModelApiComponent.value as EffectModelApiHolder
        val editorSession = holder.editorSession ?: return
        val previewView = holder.previewView ?: return

        ModelEffectSynchronizer.applyEffects(
            nleModel,
            editModel,
            ModelSyncCallback(editorSession, previewView),
            null,
            EmptyList2.INSTANCE,
        )
    }

    override fun render(jii: EditModelHolder2) {
        jii.nleModel
    }

    companion object {
        /**
         * Reflected references to editEffectModelApiComponent and editPreviewApi, in that order,
         * with their getter signatures.
         */
        val delegatedProperties: Array<ReflectedProperty<Any?>> = arrayOf<ReflectedProperty<Any?>>(
            ReflectedPropertyReference(
                EditEffectEventHandler::class.java,
                "editEffectModelApiComponent",
                "getEditEffectModelApiComponent()Lcom/ss/android/ugc/aweme/shortvideo/edit/effect/EditEffectModelApiComponent;",
                0
            ),
            ReflectedPropertyReference(
                EditEffectEventHandler::class.java,
                "editPreviewApi",
                "getEditPreviewApi()Lcom/ss/android/ugc/gamora/editor/preview/TiktokEditPreviewApi;",
                0
            )
        )
    }
}
