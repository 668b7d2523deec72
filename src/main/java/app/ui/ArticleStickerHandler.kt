/*
 * Manages article stickers on an editing overlay: it builds presenters for stored article models,
 * gives copies new ids, and opens an editing layout when a sticker event arrives. Both the
 * presenter path and the edit path first run the model through fitToContainer and then through
 * ArticleStickerStorage.applyBrandIconToModel, so media size and brand icon follow the current
 * container and config. The editing ArticleStickerLayout is built on the first event, added to the
 * container and kept in articleView for later events. Each event puts a fresh model, listeners and
 * ArticleEditSession on that layout, makes it visible and then starts the session.
 */
package app.ui

import Y.ArticleStickerObserver
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerStorage
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.jvm.internal.AwS604S0100000_8

class ArticleStickerHandler(
    context: Context,
    layout: FrameLayout,
    container: FrameLayout,
    owner: LifecycleOwner,
    stickerStore: StickerConfig2,
    modules: ServiceLocator14,
    val host: StickerPanel,
) : StickerOverlayBase<ArticleStickerModel>(context, layout, container, owner, stickerStore, modules) {

    /**
     * Each reader casts this value to ArticleStickerView3?, so when it is null the callers skip
     * the update, get a null title or fall back to an empty creation id.
     */
    val creation: DeferredValue2<*> = DeferredValues.of(AwS535S0100000_8(modules, 959))

    val storage = ArticleStickerStorage
    /**
     * Stays null until the first onStickerEvent, which creates the layout, attaches it and stores
     * it here.
     */
    var articleView: ArticleStickerLayout? = null

    init {
        // LiveData observation is tied to owner, so updates arrive only while it is active and the
        // observer is removed when owner is destroyed.
        ArticleStickerStorage.assetConfigLiveData.observe(owner, ArticleStickerObserver(this, 227))
    }

    override fun getStickerType(): StickerType4 = StickerType4.ARTICLE

    override fun createController(
        model: ArticleStickerModel,
        stickerStore: StickerConfig,
        owner: LifecycleOwner,
    ): BaseStickerPresenter2<ArticleStickerModel> {
        // A missing config response passes a null assetConfig on to applyBrandIconToModel.
        val configResponse = ArticleStickerStorage.getConfigResponse()
        val updatedModel = fitToContainer(
            ArticleStickerStorage.applyBrandIconToModel(
                model,
                "Create Real Sticker",
                configResponse?.assetConfig,
            )
        )
        (creation.value as ArticleStickerView3?)?.setArticleSticker(updatedModel)

        val base = updatedModel.baseStickerModel
        // Same base model, with the flag that follows uiEndTime switched on
        val modelToUse = base.copy(
            base.id, base.zIndex, base.type, base.left, base.top, base.centerX, base.centerY, base.width,
            base.height, base.containerLeft, base.containerTop, base.containerWidth, base.containerHeight,
            base.mediaWidth, base.mediaHeight, base.isEmbed, base.compilePath, base.centerXInVideo,
            base.centerYInVideo, base.widthInVideo, base.heightInVideo, base.translateX, base.translateY,
            base.scale, base.rotation, base.startTime, base.endTime, base.isManuallyClipped, base.uiStartTime,
            base.uiEndTime, true, base.alpha, base.highlightState, base.stickerSource, base.keyframes,
            base.enableNLEChange,
        )

        // The presenter receives the copy with the flag switched on, while the creation view above
        // was given updatedModel with the flag unchanged.
        return ArticleStickerView2(
            context,
            updatedModel.copy(baseStickerModel = modelToUse),
            layout,
            stickerStore,
            owner,
            moduleRegistry,
        )
    }

    /**
     * BaseStickerModel.copy is called positionally, so the id and the false flag depend on its
     * parameter order; a reordered or inserted parameter would shift every later value.
     */
    override fun withId(model: ArticleStickerModel, id: Int): ArticleStickerModel {
        val base = model.baseStickerModel
        // New id, with the flag that follows uiEndTime switched off
        return model.copy(
            baseStickerModel = base.copy(
                id, base.zIndex, base.type, base.left, base.top, base.centerX, base.centerY, base.width,
                base.height, base.containerLeft, base.containerTop, base.containerWidth, base.containerHeight,
                base.mediaWidth, base.mediaHeight, base.isEmbed, base.compilePath, base.centerXInVideo,
                base.centerYInVideo, base.widthInVideo, base.heightInVideo, base.translateX, base.translateY,
                base.scale, base.rotation, base.startTime, base.endTime, base.isManuallyClipped,
                base.uiStartTime, base.uiEndTime, false, base.alpha, base.highlightState, base.stickerSource,
                base.keyframes, base.enableNLEChange,
            ),
        )
    }

    override fun onStickerEvent(
        event: HitResult?,
        textEditor: TextEditViewShowParams,
        captionCoordinator: StickerEventDispatcher,
        source: String?,
        getEditListener: Function1<*, *>?,
    ) {
        // Runs before the event is inspected, so the enable status is set even when event is null.
        storage.updateEnableStatus(true)

        val stickerModel: StickerModel? = event?.stickerModel()
        // A null event, or one that carries a non-article model, yields a new model centred in
        // layout; for a 1080×1920 layout the centre is (540, 960).
        val existingModel = stickerModel as? ArticleStickerModel ?: run {
            val baseModel = BaseStickerModel(
                id = 114,
                type = StickerType4.ARTICLE,
                centerX = layout.width / 2f,
                centerY = layout.height / 2f,
                containerLeft = layout.left,
                containerTop = layout.top,
                containerWidth = layout.width,
                containerHeight = layout.height,
            )
            // Only the base model and an INITIAL style are set; every other field starts null.
            ArticleStickerModel(
                baseModel,
                null,
                null,
                null,
                null,
                null,
                ArticleStickerModel.StyleModel(StickerSourceType.INITIAL, false),
                null,
                null,
                null,
            )
        }

        // Same two steps as createController, but tagged "EnterEdit"; with source "sticker_panel"
        // the returned model's stickerSource is overwritten in place.
        val modelToUse = fitToContainer(existingModel).let { model ->
            val configResponse = ArticleStickerStorage.getConfigResponse()
            ArticleStickerStorage.applyBrandIconToModel(model, "EnterEdit", configResponse?.assetConfig)
                .also { if (source == "sticker_panel") it.baseStickerModel.stickerSource = "2" }
        }

        // The two -1 values are MATCH_PARENT, so the layout covers the whole container.
        val view = articleView ?: ArticleStickerLayout(
            context,
            (creation.value as ArticleStickerView3?)?.creationId.orEmpty(),
            owner,
            moduleRegistry,
            host,
            AwS535S0100000_8(this, 960),
        ).also { v ->
            container.addView(v, ViewGroup.LayoutParams(-1, -1))
            // Keeping the reference lets later events reuse this layout instead of adding another
            // view.
            articleView = v
        }

        val defaultArticleTitle = (creation.value as ArticleStickerView3?)?.getArticleTitle()

        val editListener = StickerEditListener2(
            StickerType4.ARTICLE,
            getEditListener,
            captionCoordinator,
            event,
        )
        // The model is set before the listeners are added, and the listeners are built around the
        // same modelToUse.
        view.modelHolder.set(modelToUse)
        view.editListener = editListener
        view.modelState.addListener(AwS570S0100000_8(modelToUse, 795), true)
        view.animStateHolder.addListener(AwS570S0100000_8(modelToUse, 796), true)

        // A new session is created on every event and replaces any earlier one on the reused view.
        val session = ArticleEditSession(view.panelKey, view)
        session.stateListener = ArticleStickerStateListener(view)
        // Title mode edits the article title, otherwise the link (falling back to the default one)
        session.currentEditor = if (view.isTitleMode()) {
            session.titleEditor.value.also { it.bind(ArticleTitleInput(modelToUse.articleTitle, 2)) }
        } else {
            session.linkEditor.value.also {
                // When the model has no link, the creation's article title, which may itself be
                // null, is bound instead.
                it.bind(ArticleLinkInput(modelToUse.articleLink ?: defaultArticleTitle))
            }
        }
        view.editSession = session

        // The old visibility is read before forcing VISIBLE so the tracker is told the real
        // transition.
        val visibility = view.visibility
        view.visibility = View.VISIBLE
        ViewVisibilityTracker.onVisibilityChanged(visibility, View.VISIBLE, view)

        val previewContainer = view.previewContainer
        // A missing preview height becomes -1, MATCH_PARENT; the params are only reassigned when
        // the height differs, which avoids a needless relayout.
        val previewHeight = view.modelState.model.previewContainerHeightPx ?: -1
        val layoutParams = previewContainer.layoutParams
        if (layoutParams.height != previewHeight) {
            layoutParams.height = previewHeight
            ViewLayoutUtils.setLayoutParams(previewContainer, layoutParams)
        }
        // With a fixed preview height and getStickerBase false, the preview is measured now when
        // already laid out, or on its next layout change otherwise; the session then starts with
        // no callback. Any other case starts it with a callback.
        if (!view.getStickerBase() && view.previewContainer.layoutParams.height != -1) {
            val preview = view.previewContainer
            if (preview.isLaidOut && !preview.isLayoutRequested) {
                view.updatePreviewLayout()
            } else {
                preview.addOnLayoutChangeListener(PreviewLayoutListener(view, 16))
            }
            view.editSession?.start(null)
        } else {
            view.editSession?.start(AwS604S0100000_8(view, 61))
        }
    }

    /**
     * Copies the model with the host container's size; with no rect provider or a null rect both
     * sizes become null, and a 720×1280 rect gives 720 and 1280.
     */
    fun fitToContainer(model: ArticleStickerModel): ArticleStickerModel {
        val sizeRect: Rect? = host.styleHolder.getContainerRect?.invoke()
        return model.copy(
            realMediaWidth = sizeRect?.width(),
            realMediaHeight = sizeRect?.height(),
        )
    }
}
