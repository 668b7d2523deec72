/*
 * Renders article-link stickers as card views inside a FrameLayout. bindStruct stores the sticker
 * struct and builds one card. It wires the card's click to an ArticleStickerTextState, optionally
 * scales the card by the parent-to-screen width ratio, then fills title, brand and theme color
 * before adding it. observeState instead adds two cards, a fixed placeholder and an active one,
 * and updates them from properties observed with a LifecycleOwner. trackEvent reports show and
 * click events built from the struct and container parameters, and pause runs a handler once
 * attached when the sticker is clickable.
 */
package app.ui

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.click.EditorClickHandler
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerSettingsConfig
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS219S0300000_8
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.jvm.internal.AwS94S0201000_3

class ArticleStickerView : BaseStickerView2<ArticleStickerModel> {
    @JvmField
    var stickerAnimator: Animator? = null

    /**
     * Both constructors apply the same setup. The layout params are wrap-content in both
     * directions (-2 is WRAP_CONTENT) with gravity 17, which is Gravity.CENTER (CENTER_HORIZONTAL
     * 1 plus CENTER_VERTICAL 16). The view is then registered with ViewAttachTracker.
     */
    constructor(activity: HostActivity, config: StickerLayerConfig) : super(0, activity, null, config) {
        val layoutParams = FrameLayout.LayoutParams(-2, -2)
        layoutParams.gravity = 17
        ViewAttachTracker.track(this)
        setLayoutParams(layoutParams)
    }

    /**
     * Returns the view itself; bindStruct uses it as the view whose parent width drives the resize
     * ratio.
     */
    private fun articleStickerView(): View {
        return this
    }

    constructor(context: Context, attrs: AttributeSet) : super(0, 12, context, attrs) {
        val layoutParams = FrameLayout.LayoutParams(-2, -2)
        layoutParams.gravity = 17
        ViewAttachTracker.track(this)
        setLayoutParams(layoutParams)
    }

    /**
     * The card width is the smaller of two values: the screen width minus two dimension tokens,
     * and 249dp in pixels. Example: if the margins leave 984px and 249dp converts to 747px, the
     * width is 747. On a narrow screen leaving 600px, the width is 600. The tag view is fixed at
     * 156dp.
     */
    fun createCardHolder(): PromotionCardHolder {
        val holder = PromotionCardHolder(this)
        val root = holder.root
        val maxWidth = ScreenUtils3.getScreenWidth(context) - ButtonDimenTokens.dimenToken491() - ButtonDimenTokens.dimenToken496()
        val fixedWidth = DimensionUtils2.toPixels(DpConverter2.intToDp(249))
        val finalWidth = if (maxWidth <= fixedWidth) maxWidth else fixedWidth
        ViewLayoutUtils2.setWidth(finalWidth, root)
        ViewUtils5.setVisibility(0, holder.iconView)
        ViewLayoutUtils2.setTopMargin(0, holder.descriptionView)
        val tagView = holder.tagView
        ViewLayoutUtils2.setWidth(DimensionUtils2.toPixels(DpConverter2.intToDp(156)), tagView)
        return holder
    }

    /**
     * The placeholder card is 154dp wide, with its icon hidden, a 12dp description margin, a tag
     * that matches its parent (-1) and a title from a string resource. The active card from
     * createCardHolder is added after it, so in this FrameLayout it draws on top. Five properties
     * are then selected from states, and each observer receives this view, one or both holders,
     * and a distinct selector number.
     */
    fun observeState(owner: LifecycleOwner, states: ObservableState3<*>) {
        val holder = PromotionCardHolder(this)
        val root = holder.root
        ViewLayoutUtils2.setWidth(DimensionUtils2.toPixels(DpConverter2.intToDp(154)), root)
        ViewUtils.hide(holder.iconView)
        val descriptionView = holder.descriptionView
        ViewLayoutUtils2.setTopMargin(DimensionUtils2.toPixels(DpConverter2.intToDp(12)), descriptionView)
        ViewLayoutUtils2.setWidth(-1, holder.tagView)
        holder.bindTitle(ThemeResourceUtils.resolveString(R.string.dco), null)
        addView(holder.root)
        val activeHolder = createCardHolder()
        addView(activeHolder.root)
        
        val stickerModelLive = states.selectLive(ArticleBaseStickerModelRef)
        stickerModelLive.observeWithState(owner, Lifecycle.State.STARTED, AwS570S0100000_8(this, 763))
        
        val stylePropertyLive = states.selectLive(ArticleStyleStateProperty)
        stylePropertyLive.observeWithState(owner, Lifecycle.State.STARTED, AwS219S0300000_8(this, holder, activeHolder, 30))
        
        val brandIconLive = states.selectLive(ArticleBrandIconUrlProperty)
        brandIconLive.observeWithState(owner, Lifecycle.State.STARTED, AwS567S0100000_5(activeHolder, this, 649))
        
        val themeColorLive = states.selectLive(ArticleBrandThemeColorProperty)
        themeColorLive.observeWithState(owner, Lifecycle.State.STARTED, AwS567S0100000_5(activeHolder, 650))
        
        val titleLive = states.selectLive(ArticleTitleProperty)
        titleLive.observeWithState(owner, Lifecycle.State.STARTED, AwS567S0100000_5(activeHolder, 648))
    }

    /**
     * Any missing uid, enter source, group id, title or link becomes an empty string, so all six
     * keys are always sent. article_link_id is always empty. LinkedHashMap keeps the keys in
     * insertion order.
     */
    fun trackEvent(isShow: Boolean) {
        val authorUid = interactStickerContainerCommonParam?.animator?.user?.uid ?: ""
        val enterFrom = interactStickerContainerCommonParam?.animator?.enterInfo?.enterFrom ?: ""
        val groupId = interactStickerContainerCommonParam?.animator?.groupId ?: ""
        val title = struct.articleSticker?.articleTitle ?: ""
        val link = struct.articleSticker?.articleLink ?: ""

        val eventName = if (isShow) "article_link_sticker_show" else "article_link_sticker_click"
        val params = LinkedHashMap<String, String>()
        params.put("author_id", authorUid)
        params.put("enter_from", enterFrom)
        params.put("group_id", groupId)
        params.put("article_link_id", "")
        params.put("article_link_title", title)
        params.put("article_link_url", link)
        
        EventTracker43.trackEventAll(eventName, params)
    }

    /**
     * The struct is stored before anything else, so later reads of this.struct in trackEvent and
     * pause see the new value.
     */
    override fun bindStruct(struct: InteractStickerStruct, sticker: StickerModel) {
        this.struct = struct
        val holder = createCardHolder()
        val root = holder.root
        ViewClickUtils.bindClick(root, ArticleStickerTextState(root, this, struct))
        
        val settings = ArticleStickerSettingsConfig.getConfig().enableStickerAutoResize
        // Auto resize is on unless the setting is present and differs from 1
        val enableAutoResize = settings == null || settings == 1
        
        // Resizing follows the same path as ArticleStickerAttachListener. If the view is already
        // attached, the ratio is computed now; otherwise a listener anchored on this view computes
        // it after attach. Example: a parent 720px wide on a 1080px screen yields about 0.667. A
        // parent that is not yet measured goes to whenLaidOut instead.
        if (enableAutoResize) {
            val completion = AwS570S0100000_8(root, 762)
            val target = articleStickerView()
            if (isAttachedToWindow) {
                 val targetParent = target.parent
                if (targetParent is View) {
                    val width = ScreenUtils.getScreenWidth(root.context)
                    if (width > 0) {
                        val actualWidth = targetParent.width
                        if (actualWidth > 0) {
                            completion.invoke(actualWidth.toFloat() / width.toFloat())
                        } else {
                            AccessibilityHelper.whenLaidOut(targetParent, AwS94S0201000_3(width, targetParent, completion, 1))
                        }
                    }
                }
            } else {
                addOnAttachStateChangeListener(ArticleStickerAttachListener(this, root, completion))
            }
        }
        
        // The icon URL may be null. The nickname falls back to an empty string when the container
        // params or the user are missing.
        holder.bindTitle(null, struct.articleSticker?.articleTitle)
        
        val iconUrl = struct.articleSticker?.brandIconUrl
        val userNickname = interactStickerContainerCommonParam?.animator?.user?.nickname ?: ""
        holder.bindBrand(iconUrl, userNickname)
        
        // The sticker counts as clickable only if articleSticker exists and clickable() returns
        // true; a null article sticker gives false.
        val isClickable = struct.articleSticker?.clickable() == true
        val color = struct.articleSticker?.brandThemeColor
        holder.setThemeColor(color, isClickable)
        
        addView(holder.root)
    }

    /**
     * Stickers that are not clickable, or that have no article data, do nothing here. Otherwise an
     * EditorClickHandler is passed to runWhenAttached for this view.
     */
    override fun pause() {
        if (struct.articleSticker?.clickable() == true) {
            ViewUtils5.runWhenAttached(EditorClickHandler(this, 35), this)
        }
    }
}
