/*
 * Handles hash-tag stickers for a sticker overlay: it builds controller views for existing models,
 * copies models under a new index, and on each sticker event edits the event's model or a fresh
 * one. A single edit view is created on first use, added to stickerContainer and reused afterwards
 * by pushing the new model into its state holders. Every event then installs a new edit listener,
 * makes the view visible and posts a runnable on it after 300 ms.
 */
package app.ui

import Y.ARunnableS93S0100000_8
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.hashtag.HashTagStickerModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class HashTagStickerHandler(
    context: Context,
    widgetsContainer: FrameLayout,
    stickerContainer: FrameLayout,
    lifecycleOwner: LifecycleOwner,
    val serviceProvider: StickerSession,
    kbc: StickerConfig2,
    kb: ServiceLocator14
) : StickerOverlayBase<HashTagStickerModel>(context, widgetsContainer, stickerContainer, lifecycleOwner, kbc, kb) {

    /**
     * Null until the first onStickerEvent creates it; after that the same view is reused for every
     * event.
     */
    var hashTagView: HashtagStickerView? = null
    override fun getStickerType(): StickerType4 = StickerType4.HASH_TAG

    override fun createController(
        model: StickerModel,
        data: StickerFactory,
        provider: LifecycleOwner
    ): BaseStickerView<StickerModel> {
        return HashTagStickerView(
            context, model as HashTagStickerModel, widgetsContainer, serviceProvider, data, provider, stickerStore
        ) as BaseStickerView<StickerModel>
    }

    /**
     * The copy keeps hashtagName and replaces only the base model with base.copy(index).
     */
    override fun copyWithIndex(model: StickerModel, index: Int): StickerModel {
        val hashtag = model as HashTagStickerModel
        val base = hashtag.baseStickerModel
        return hashtag.copy(
            baseStickerModel = base.copy(index),
            hashtagName = hashtag.hashtagName
        )
    }

    override fun onStickerEvent(
        event: HitResult,
        sessionConfig: StickerContainer,
        contentKey: StickerCallback,
        eventType: String?,
        contentId: Function1<*, *>
    ) {
        val hashTag: HashTagStickerModel
        // An event that is an existing HashTagStickerView edits its current model; any other event
        // builds a new model.
        if (event is HashTagStickerView) {
            hashTag = event.modelHolder.value as HashTagStickerModel
        } else {
            // New sticker: only the type and the container bounds differ from the defaults
            val baseStickerModel = BaseStickerModel(
                type = StickerType4.HASH_TAG,
                containerLeft = widgetsContainer.left,
                containerTop = widgetsContainer.top,
                containerWidth = widgetsContainer.width,
                containerHeight = widgetsContainer.height,
            )
            val hashtagService = serviceProvider.getHashTagService()
            // A missing hashtag service is treated as disabled, so false is passed as the last
            // constructor argument.
            val enabled = hashtagService?.isEnabled() ?: false
            hashTag = HashTagStickerModel(baseStickerModel, null, false, true, enabled)
        }

        // The source is set only when isStickerPage(eventType) is true; otherwise it keeps its
        // previous value.
        if (isStickerPage(eventType)) {
            hashTag.baseStickerModel.stickerSource = "2"
        }
        var stickerView = hashTagView
        if (stickerView == null) {
            // First use: create the edit view and attach it over the whole sticker container
            stickerView = HashtagStickerView(context, stickerStore)
            hashTagView = stickerView
            // -1 is MATCH_PARENT, so the view fills stickerContainer in both directions.
            val layoutParams = ViewGroup.LayoutParams(-1, -1)
            stickerContainer.addView(stickerView, layoutParams)
            stickerView.bindModel(
                hashTag,
                AwS535S0100000_8(this, 1022),
                serviceProvider.getEditSession(),
                lifecycleOwner,
            )
        } else {
            // Reuse path: bindModel runs only once per handler, so later models are pushed into
            // both state holders and currentModel instead.
            stickerView.modelState.update(AwS570S0100000_8(hashTag, 807), true)
            stickerView.secondaryModelState.update(AwS570S0100000_8(hashTag, 808), true)
            stickerView.currentModel = hashTag
        }

        // The listener is replaced on every event, so its callbacks refer to the latest event and
        // contentKey.
        stickerView.stickerEditListener = StickerEditListener2(
            StickerType4.HASH_TAG,
            contentId,
            contentKey,
            event
        )
        val widgetView = stickerView
        // The old visibility is read before being forced to VISIBLE, so the animator receives both
        // the previous and the new state.
        val visibility = widgetView.visibility
        widgetView.visibility = View.VISIBLE
        VisibilityAnimator.applyVisibility(
            visibility,
            View.VISIBLE,
            widgetView
        )
        HandlerHook.viewPostDelay(
            widgetView,
            ARunnableS93S0100000_8(widgetView, 93),
            300L
        )
    }
}
