/*
 * Manages the live countdown sticker type. It builds a presenter for each sticker model, gives
 * models new ids, and opens one shared edit view when a sticker is edited or created.
 * onStickerEvent takes the model from an existing presenter or builds a blank one sized to the
 * sticker layout. It then creates the edit view on first use, or pushes the model into that view's
 * two state holders on later calls. Finally it attaches a fresh edit listener, makes the view
 * visible and marks it as opening.
 */
package app.ui

import app.lambda.IndexedRunnable
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class LiveCountDownStickerManager(
    context: Context,
    stickerLayout: FrameLayout,
    editLayout: FrameLayout,
    lifecycleOwner: LifecycleOwner,
    private val stateProvider: StickerSession,
    config: StickerConfig2,
    serviceLocator: ServiceLocator14
) : BaseStickerComponent<LiveCountDownStickerModel>(context, stickerLayout, editLayout, lifecycleOwner, config, serviceLocator) {

    /**
     * The same instance is returned by every getBackPressListener call and is built with this
     * manager.
     */
    private val contentFactory: BackPressHandler3 = BackPressHandler3(this)

    /**
     * Null until the first onStickerEvent; after that, the same view stays in editLayout and is
     * reused by every later event.
     */
    private var editView: LiveCountDownEditView? = null

    override fun getStickerType(): StickerType4 {
        return StickerType4.LIVE_COUNTDOWN
    }

    override fun createController(
        stickerModel: LiveCountDownStickerModel, factory: StickerFactory?,
        lifecycleOwner: LifecycleOwner
    ): BaseStickerView<LiveCountDownStickerModel> {
        return LiveCountDownStickerPresenter(context, stickerModel, stickerLayout, stateProvider, factory, lifecycleOwner, serviceLocator)
    }

    /**
     * Builds a copy of model from a copy of its base model with only the id replaced.
     */
    override fun withId(model: LiveCountDownStickerModel, id: Int): LiveCountDownStickerModel {
        return model.copy(
            model.baseStickerModel.copy(id = id)
        )
    }

    override fun getBackPressListener(): BackPressListener3 {
        return contentFactory
    }

    override fun onStickerEvent(item: StickerItem2, showParams: TextEditViewShowParams, model: StickerEventDispatcher, title: String?, continuation: Function1<LiveCountDownStickerModel, Unit>) {
        // An existing presenter supplies its current state, so editing starts from what that
        // sticker holds now.
        val stickerModel: LiveCountDownStickerModel = if (item is LiveCountDownStickerPresenter) {
            item.getModelState().currentState
        } else {
            // No existing sticker: start from an empty countdown that fills the sticker container.
            LiveCountDownStickerModel(
                baseStickerModel = BaseStickerModel(
                    type = StickerType4.LIVE_COUNTDOWN,
                    containerHeight = stickerLayout.height,
                    containerWidth = stickerLayout.width,
                    containerLeft = stickerLayout.left,
                    containerTop = stickerLayout.top,
                ),
                title = null,
                endTime = 0L,
                lastEditTime = System.currentTimeMillis(),
                subscribeNum = 0L,
                subscribe = false,
                textAlreadyExpired = "",
                textTobeSubscribed = "",
                textAlreadySubscribed = "",
                maxLine = 1,
                clickable = true,
                editable = false,
                visible = true,
            )
        }

        // stickerSource is written into the base model in place, for both reused and newly built
        // models.
        if (PageTypeUtils.matchesPageType(title)) {
            stickerModel.baseStickerModel.stickerSource = "2"
        }
        // First event only: create the edit view, fill editLayout with it (-1 is MATCH_PARENT for
        // both width and height), and bind it to the model.
        if (editView == null) {
            editView = LiveCountDownEditView(context, serviceLocator)
            val layoutParams = ViewGroup.LayoutParams(-1, -1)
            editLayout.addView(editView, layoutParams)
            editView!!.bind(stickerModel, AwS535S0100000_8(this, 1344), lifecycleOwner)
        } else {
            // Later events reuse the view: both state holders and currentModel receive the new
            // model instead of binding again.
            editView!!.stateContainer.setState(AwS570S0100000_8(stickerModel, 15), true)
            editView!!.modelState.setState(AwS570S0100000_8(stickerModel, 16), true)
            editView!!.currentModel = stickerModel
        }
        // A new listener on each event ties this edit session to this event's continuation,
        // dispatcher and item.
        editView!!.setStickerEditListener(StickerEditListener2(StickerType4.LIVE_COUNTDOWN, continuation, model, item))
        // The old visibility is read before the change so the animator receives both the previous
        // value and VISIBLE.
        val oldVisibility = editView!!.visibility
        editView!!.visibility = View.VISIBLE
        VisibilityAnimator.onVisibilityChanged(oldVisibility, View.VISIBLE, editView)
        val text = editView!!.titleView
        // The title view is shown only when the model's title is null or empty; otherwise it is
        // INVISIBLE, which keeps its space.
        if (text != null) {
            val currentTitle = editView!!.currentModel!!.title
            text.visibility = if (currentTitle.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        }
        editView!!.editState = EditState2.EDIT_OPENING
        editView!!.mobService?.onEditOpened(editView!!.mobParams)
        // The delayed runnable runs 300 ms later, after the visibility, listener and edit state
        // above are already set.
        HandlerHook.viewPostDelay(editView, IndexedRunnable(editView,
            6
        ), 300L)
    }



}
