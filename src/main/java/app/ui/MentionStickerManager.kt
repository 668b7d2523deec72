/*
 * Creates and drives mention stickers on the overlay. It builds a MentionStickerController for
 * each model and copies models under a new id. It also opens one shared MentionStickerView in the
 * foreground layer. onStickerEvent gets a model either from an existing controller or by building
 * a fresh one sized to the container. It then creates the view on first use, or pushes the model
 * into the view's two state holders on later calls. Last, it attaches an edit listener and forces
 * the view visible.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel

class MentionStickerManager(
    context: Context,
    container: FrameLayout,
    foreground: FrameLayout,
    owner: LifecycleOwner,
    val stickerContext: StickerSession,
    host: StickerHost,
    serviceLocator: ServiceLocator,
) : StickerOverlayBase<MentionStickerModel>(context, container, foreground, owner, host, serviceLocator) {

    /**
     * Created on the first onStickerEvent and reused for every later event.
     */
    lateinit var stickerView: MentionStickerView

    override fun createController(
        model: StickerModel,
        config: StickerConfig,
        owner: LifecycleOwner
    ): BaseStickerPresenter<StickerModel> {
        // The model must be a MentionStickerModel, otherwise this cast throws.
        return MentionStickerController(
            context, model as MentionStickerModel,
            container,
            stickerContext,
            config,
            owner,
            stickerStore
        ) as BaseStickerPresenter<StickerModel>
    }

    /**
     * Only the id inside baseStickerModel changes, and every other field is copied.
     */
    override fun copyWithId(model: StickerModel, id: Int): StickerModel {
        val origin = model as MentionStickerModel
        return origin.copy(
            baseStickerModel = origin.baseStickerModel.copy(id = id)
        )
    }

    override val stickerType: StickerType
        get() = StickerType.MENTION

    override fun onStickerEvent(
        pid: StickerPresenter,
        input: TextEditViewShowParams,
        internal: StickerEventDispatcher,
        businessType: String,
        exampleFunction: (Any?) -> Unit
    ) {
        val model: MentionStickerModel
        val modelSoFar = pid
        // An existing controller supplies its live state. Any other presenter leads to a new,
        // empty model.
        if (modelSoFar is MentionStickerController) {
            model = modelSoFar.modelState.value
        } else {
            // 创建新的Model
            val baseStickerModel = BaseStickerModel(
                type = StickerType.MENTION,
                containerLeft = container.left,
                containerTop = container.top,
                containerWidth = container.width,
                containerHeight = container.height
            )
            // True only when an input delegate exists, and that delegate is reset as a side
            // effect.
            val useNickName = stickerContext.inputDelegate()?.let {
                it.reset()
                true
            } ?: false
            val useCapsuleStyle = stickerContext.inputDelegate()?.isEditing() ?: false
            model = MentionStickerModel(
                baseStickerModel,
                null,
                null,
                null,
                null,
                null,
                null,
                useNickName,
                false,
                true,
                useCapsuleStyle
            )
        }
        //贴纸来自面板时，StickerSource为2
        if (businessType == "sticker_panel") {
            model.baseStickerModel.stickerSource = "2"
        }
        // The first call adds the view at full size to the foreground and binds it to the model,
        // with dispatch as its callback.
        if (!::stickerView.isInitialized) {
            stickerView = MentionStickerView(context, stickerStore)
            foreground.addView(
                stickerView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            stickerView.bind(
                model,
                ::dispatch,
                stickerContext.sessionState(),
                lifecycleOwner
            )
        } else {
            // Later calls replace only the base model in both of the view's state holders, then
            // store the full model as well.
            stickerView.stateContainer.updateWith({
                copy(baseStickerModel = model.baseStickerModel)
            }, true)

            stickerView.animStateHolder.updateWith({
                copy(baseStickerModel = model.baseStickerModel)
            }, true)
            stickerView.stickerModel = model
        }
        // A new listener is set on each event, so edits are reported to the current pid and
        // callback.
        stickerView.setStickerEditListener(
            StickerEditListener(
                StickerType.MENTION,
                exampleFunction,
                internal,
                pid
            )
        )
        stickerView.run {
            val oldVisibility = visibility
            visibility = View.VISIBLE
            // The hook receives both the old and new visibility after the change.
            ViewVisibilityHook.onVisibilityChanged(oldVisibility, View.VISIBLE, this)
            // 延迟后确保贴纸仍为可见状态
            HandlerHook.viewPostDelay(this, {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            }, 300L)
        }
    }

}
