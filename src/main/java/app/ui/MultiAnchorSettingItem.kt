/*
 * Builds and keeps up a settings row that shows the link anchors attached to a post: a header cell
 * with an accessory on the right for a count or hint title, and an area below it for anchor chips.
 * Layout is inflated once in init, and the fields then hold the cell, its accessory row and the
 * containers the other methods fill. The isRefactorPublishAddLinkOption flag splits the behaviour:
 * when on, addAnchor only records entries in addedAnchors, which getAddedAnchorList exposes; when
 * off, it inflates chips two per row into leftAnchorGroup, tracked by itemIndex. The flags
 * anchorsChanged and hasPendingReset link the change check, the posted list-ready callback and the
 * header text updates.
 */
package app.ui

import app.lambda.AnimUpdateListener
import app.lambda.FlagRunnable
import app.lambda.FunctionClickListener
import app.lambda.ViewPostRunnable
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.AnchorTransData
import com.ss.android.ugc.aweme.creative.model.UploadableDraftEffect
import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForPublishPage
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService
import com.ss.android.ugc.aweme.services.video.IAVPublishService
import com.ss.android.ugc.tiktok.lite.R

class MultiAnchorSettingItem(

    context: Context
) : AnchorFilter2(context) {

    /**
     * Number of chips placed in the chip layout; its parity picks the chip's slot and itemIndex /
     * 2 picks its row, so it must only grow by one per placed chip and go back to 0 whenever the
     * row views are cleared.
     */
    @JvmField var itemIndex = 0
    /**
     * Holds the view returned by the publish-page preload service; it stays null when the injected
     * inflater path was taken in init.
     */
    @JvmField var preloadedView: View? = null
    @JvmField val cellView: CellView?
    @JvmField var rightIconVisible = true
    /**
     * Chooses how setCellDisabledState dims the accessory: true asks the accessory for its own
     * disabled state, false only lowers the alpha of its view.
     */
    @JvmField var useAccessoryDisable = false
    /**
     * Service lookup is deferred until getPublishService first reads the value, so building the
     * item does not fetch the service.
     */
    @JvmField val publishServiceLazy = LazyFactory2.createDeferred<IAVPublishService> {
        ServiceManager.get().getService(IAVPublishService::class.java)
    }

    private fun getPublishService(): IAVPublishService =
        publishServiceLazy.value as IAVPublishService

    /**
     * Set by onReset; while true, showEmptyHint and updateAnchorCount return at once. Within this
     * class it is only ever set, never cleared.
     */
    @JvmField var hasPendingReset = false
    @JvmField var rightIconRow: View? = null
    @JvmField var rightIconView: TuxIconView? = null
    @JvmField var rightTitle: TuxTextView? = null
    /**
     * Result of the last hasAnchorsChanged call; postAnchorListReady reads it and sets it back to
     * false, so one detected change posts at most one callback.
     */
    @JvmField var anchorsChanged = false
    /**
     * Written by adjustTitleWidth from the title's current width; see that method for how it is
     * derived.
     */
    @JvmField var maxTitleWidth = 0
    @JvmField val leftAnchorGroup: LinearLayout?
    @JvmField val anchorListContainer: LinearLayout?
    @JvmField val dividerView: View?
    @JvmField val emptyHintView: TextView?
    @JvmField val publishUiServiceLazy = LazyFactory2.createDeferred<IAVPublishPageUIRefactorService?> {
        ServiceManager.get().getService(IAVPublishPageUIRefactorService::class.java)
    }

    fun getPublishUIRefactorService(): IAVPublishPageUIRefactorService? =
        publishUiServiceLazy.value

    /**
     * Marks the item as reset so later count or hint updates are ignored, then hides the
     * right-hand title right away.
     */
    override fun onReset() {
        hasPendingReset = true
        hideRightTitle()
    }

    init {
        // Two inflation paths fill this view with the same layout: the injected inflater when
        // injection is enabled, otherwise the publish-page preload service. Either way the layout
        // must be attached to this view before the findViewById calls below, or every view field
        // would come out null.
        val injectInflater = ServiceManager.get().getService(ILayoutPreloadServiceForEditPage::class.java).createInjectLayoutInflater()
        if (injectInflater.isInjectionEnabled) {
            injectInflater.setTag("MultiAnchorPublishSettingItem#item_publish_multi_anchor")
            injectInflater.inflate(context, R.layout.d0y, this, true)
        } else {
            preloadedView = ServiceManager.get().getService(ILayoutPreloadServiceForPublishPage::class.java).loadOtherLayoutFiles(
                "item_publish_multi_anchor",
                context,
                ViewUtils5.getInflater(context),
                R.layout.d0y,
                this,
                true
            )
        }
        // The val view fields are assigned only after inflation; if an id is missing from the
        // layout the field stays null, and each method guards for that with ?.
        cellView = findViewById(R.id.r7c)

        // Sets a fixed default icon and a styled title string on the header cell; setLeftIcon can
        // later replace the icon.
        val cell = this.cellView
        if (cell != null) {
            cell.icon = { R.drawable.c9q }
            val tuxTextHelper = SpannableText(context.getString(R.string.fmq))
            tuxTextHelper.applyStyle(42)
            cell.title = tuxTextHelper
        }
        (cellView?.accessory as? AccessoryBuilder?)?.setClickable(false)

        // The right-hand row is inflated without a parent and handed to the accessory as its view;
        // this also fills rightIconView and rightTitle as a side effect.
        rightIconRow = createRightIconRow(context)
        (cellView?.accessory as? AccessoryBuilder?)?.setAccessoryView(rightIconRow)

        leftAnchorGroup = findViewById(R.id.r6v)
        anchorListContainer = findViewById(R.id.em2)
        dividerView = findViewById(R.id.gp6)
        emptyHintView = findViewById(R.id.r6y)
    }

    /**
     * Only filled while the refactor flag is on (see addAnchor); with the flag off this list stays
     * empty even after chips are drawn.
     */
    override fun getAddedAnchorList(): List<AnchorItemData> {
        return addedAnchors
    }

    override fun getAnchorListContent(): ViewGroup? {
        return anchorListContainer
    }

    @JvmField var fromCreateTemplate: Boolean = false

    /**
     * Compares the recorded anchors with a new list: a size difference returns true at once;
     * otherwise each index is compared on businessType, subtype, title and url. For example, two
     * anchors on each side that differ only in the title at index 1 return true. The size check
     * comes first, so the loop never reads past the end of addedAnchors.
     */
    override fun hasAnchorsChanged(newAnchors: List<AnchorTransData>): Boolean {
        if (addedAnchors.size != newAnchors.size) {
            anchorsChanged = true
            return true
        }
        for (i in newAnchors.indices) {
            val oldItem = ListProtector.get(addedAnchors, i).anchorData
            val newItem = ListProtector.get(newAnchors, i)
            if (oldItem.businessType != newItem.businessType ||
                oldItem.subtype != newItem.subtype ||
                oldItem.title != newItem.title ||
                oldItem.url != newItem.url
            ) {
                anchorsChanged = true
                return true
            }
        }
        // Both lists match, so the flag is cleared here as well as set above; postAnchorListReady
        // then has no change to report.
        anchorsChanged = false
        return false
    }

    /**
     * Removing the row views and resetting itemIndex together keeps the row lookup in addAnchor
     * valid: the next chip starts a new row at index 0. The recorded anchors are cleared, and the
     * right-hand row hidden (8 is View.GONE), only when the refactor flag is on.
     */
    override fun clearAnchors() {
        leftAnchorGroup?.let { ViewUtils5.clearViews(it) }
        itemIndex = 0
        if (getPublishUIRefactorService()?.isRefactorPublishAddLinkOption() == true) {
            addedAnchors.clear()
            rightIconRow?.let { ViewUtils5.setVisibility(8, it) }
        }
    }

    /**
     * Only acts when the refactor flag is on: it drops the row's touch listener both directly and
     * through the helper, then turns off clicking and enabling so the row no longer responds.
     */
    override fun resetAddLinkState() {
        if (getPublishUIRefactorService()?.isRefactorPublishAddLinkOption() == true) {
            rightIconRow?.apply {
                setOnTouchListener(null)
                ViewUtils5.setTouchListener(null, this)
                isClickable = false
                isEnabled = false
            }
        }
    }

    @JvmField val addedAnchors = mutableListOf<AnchorItemData>()

    override fun hideAlertBadge() {
        cellView?.showAlertBadge = false
    }

    /**
     * Records the hidden state in rightIconVisible as well as removing the icon from layout.
     */
    override fun hideRightIcon() {
        rightIconVisible = false
        rightIconView?.let { ViewUtils5.applyVisibility(it, View.GONE) }
    }

    /**
     * 8 is View.GONE, so the title stops taking space; showEmptyHint and updateAnchorCount show it
     * again.
     */
    override fun hideRightTitle() {
        ViewVisibility4.setVisibility(8, rightTitle)
    }

    /**
     * Inflates the accessory row and caches its icon and title views in fields; callers must use
     * the returned row, since this method does not attach it anywhere.
     */
    fun createRightIconRow(context: Context): View? {
        val row = ViewUtils5.inflateLayoutNoParent(
            R.layout.d10,
            ViewUtils5.getInflater(context),
            null
        )
        rightIconView = row?.findViewById(R.id.jmp)
        rightTitle = row?.findViewById(R.id.y8l)
        return row
    }

    /**
     * Marks the cell disabled, then dims it to 0.4 alpha. With the refactor flag on, only four
     * child views and the accessory are dimmed, the accessory following useAccessoryDisable; with
     * it off, the whole cell is dimmed. enableCell reverses both paths.
     */
    override fun setCellDisabledState() {
        cellView?.cellEnabled = false

        if (getPublishUIRefactorService()?.isRefactorPublishAddLinkOption() == true) {
            cellView?.findViewById<View>(R.id.jlu)?.let { ViewUtils5.setViewAlpha(it, 0.4f) }
            cellView?.findViewById<View>(R.id.xdb)?.let { ViewUtils5.setViewAlpha(it, 0.4f) }
            cellView?.findViewById<View>(R.id.w0c)?.let { ViewUtils5.setViewAlpha(it, 0.4f) }
            cellView?.findViewById<View>(R.id.u3i)?.let { ViewUtils5.setViewAlpha(it, 0.4f) }
            if (useAccessoryDisable) {
                cellView?.accessory?.setDisabledState(true)
            } else {
                cellView?.accessory?.accessoryView()?.let { ViewUtils5.setViewAlpha(it, 0.4f) }
            }
        } else {
            cellView?.let { ViewUtils5.setCellAlpha(it, 0.4f) }
        }
    }

    /**
     * Adds one anchor. With the refactor flag on it only records data and returns; otherwise it
     * draws a chip into leftAnchorGroup. Keep the even and odd branches below in step: they differ
     * only in view ids, the pre-draw listener class and the slot index given to
     * AnchorClickListener.
     */
    override fun addAnchor(
        anchorData: AnchorTransData,
        imageUrl: UrlModel?,
        title: String?,
        unused: Boolean,
        draftEffects: List<UploadableDraftEffect>?,
        mobileEffects: List<UploadableMobileEffect>?,
        onIconClick: ((View) -> Unit)?,
        titleSpanned: SpannedString?,
        useRefactorStyle: Boolean,
        isDisabled: Boolean,
        onItemClick: (() -> Unit)?
    ) {
        val isRefactor = getPublishUIRefactorService()?.isRefactorPublishAddLinkOption() == true
        if (isRefactor) {
            // In this mode chips are not drawn here, so the chip group is hidden (8 is GONE).
            leftAnchorGroup?.let { ViewUtils5.setVisible(8, it) }
            // Duplicates are dropped by title: an anchor whose title equals an existing key, or
            // the name of any draft or mobile effect, is not recorded.
            if (addedAnchors.any { it.key == title }) return
            if (draftEffects?.any { it.effectName == title } == true) return
            if (mobileEffects?.any { it.effectName == title } == true) return
            addedAnchors.add(AnchorItemData(anchorData, title, imageUrl, isDisabled, onItemClick, onIconClick))
            return
        }
        // Without the chip container nothing can be drawn; the method returns before itemIndex
        // changes.
        val container = leftAnchorGroup ?: return

        // Anchors are laid out two per row: an even index inflates a new row, an odd one fills its second slot.
        val row: View?
        if (itemIndex % 2 == 0) {
            // A new row gets an 8dp bottom margin, or 12dp when the refactor style and the setting
            // are both on, and is appended as the group's last child, so row n sits at child index
            // n.
            val inflater = ViewUtils5.getInflater(context)
            row = ViewUtils5.inflateLayout(inflater, R.layout.d0z, container, false)

            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.bottomMargin = ViewVisibility4.dpToPx(8f, row.context).toInt()

            if (useRefactorStyle && PhotoModePostPageSettings.isSettingItemOptEnabled()) {
                params.bottomMargin = ViewVisibility4.dpToPx(12f, row.context).toInt()
            }

            ViewUtils5.setLayoutParams(row, params)
            container.addView(row, container.childCount)
        } else {
            // Odd slots reuse the row made by the previous even call; for example itemIndex 3
            // reads child 1, the second row, and fills its second slot.
            row = container.getChildAt(itemIndex / 2)
        }

        // Width left for each chip: screen width minus the right padding, 18dp and 7dp, halved for
        // two slots. For example, with a 1080px screen at density 3 and the cell hidden (16dp,
        // 48px of padding), this gives (1080 - 48 - 54 - 21) / 2 = 478.5px.
        val screenWidth = ScreenSizeUtils.getScreenWidthPx(context)
        val scrollView = cellView
        // A visibility of 0 is View.VISIBLE; only a shown cell uses the calculated margin.
        val rightPadding = if (scrollView != null && scrollView.visibility == 0) {
            AnchorMarginCalc.calculate(useRefactorStyle)
        } else {
            DimensionUtils2.toIntPx(DpConverter2.dpToPx(16))
        }
        val extraWidth = DimensionUtils2.toIntPx(DpConverter2.dpToPx(18))
        val spacing = ViewVisibility4.dpToPx(7f, context)
        val availableWidth = (screenWidth - rightPadding - extraWidth - spacing) / 2

        if (itemIndex % 2 == 0) {
            // Even slot: the first chip of the row.
            val itemContainer = row?.findViewById<LinearLayout>(R.id.hkb)
            val icon = itemContainer?.findViewById<SmartImageView>(R.id.arl)
            val textView = itemContainer?.findViewById<TextView>(R.id.arf)

            if (useRefactorStyle && PhotoModePostPageSettings.isSettingItemOptEnabled()) {
                itemContainer?.setBackground(
                    GradientDrawableBuilder().apply {
                        defaultColor = DpConverter2.dpToPx(10)
                        fillColorAttr = R.attr.zc
                    }.build(itemContainer.context)
                )
                if (textView is TuxTextView) {
                    textView.setTextColorRes(R.attr.a0s)
                    textView.setTuxFont(62)
                }
            } else {
                itemContainer?.setBackgroundResource(R.drawable.ao9)
                if (textView is TuxTextView) {
                    textView.setTextColorRes(R.attr.a0r)
                    textView.setTuxFont(61)
                }
            }

            val deleteIcon = itemContainer?.findViewById<TuxIconView>(R.id.ari)
            // With no URL list the request is built from an empty string, so the icon request is
            // still made.
            val imageUrlString = imageUrl?.urlList?.let { ListUtils17.getFirstUrl(it) } ?: ""
            val request = ImageRequestFactory4.newRequest(imageUrlString)
            request.target = icon
            ViewUtils5.loadImage(request)

            // A spanned title takes priority over the plain one, and SPANNABLE keeps its spans.
            if (titleSpanned != null) {
                textView?.setText(titleSpanned, TextView.BufferType.SPANNABLE)
            } else {
                textView?.setText(title)
            }

            // The delete icon shows and takes clicks only when onIconClick is given; otherwise it
            // is hidden and its listener cleared.
            if (deleteIcon != null) {
                ViewUtils5.applyVisibility(deleteIcon, if (onIconClick != null) View.VISIBLE else View.GONE)
                deleteIcon.setTintColorRes(R.attr.a0u)
                ViewUtils5.setClickListener(deleteIcon, if (onIconClick != null) FunctionClickListener(onIconClick, 3) else null)
            }

            // Hides the chip when its title matches a draft or mobile effect name.
            updateEffectVisibility(itemContainer, draftEffects, mobileEffects, title)
            itemContainer?.let { container ->
                val observer = container.viewTreeObserver
                if (observer != null) {
                    // The pre-draw listener gets the chip container, the width computed above and
                    // this item, and is also registered with ViewTreeObserverRegistry alongside
                    // being added to the observer.
                    val preDraw = LinearWidthFitListener(container, availableWidth.toFloat(), this)
                    observer.addOnPreDrawListener(preDraw)
                    ViewTreeObserverRegistry.registerObserver(observer, preDraw, ViewTreeObserver.OnPreDrawListener::class.java)
                }
                ViewUtils5.setTouchListener(
                    AnchorClickListener(onItemClick, anchorData, this, 0),
                    container
                )
            }

            // Both cases set alpha so the chip always ends with a defined look: 0.34 when
            // disabled, 1.0 otherwise.
            if (isDisabled) {
                itemContainer?.let { ViewUtils5.setLayoutAlpha(it, 0.34f) }
            } else {
                itemContainer?.let { ViewUtils5.setLayoutAlpha(it, 1.0f) }
            }
        } else {
            // Odd slot: the second chip in the row found above, using its own set of view ids.
            val itemContainer = row?.findViewById<LinearLayout>(R.id.tt9)
            val icon = itemContainer?.findViewById<SmartImageView>(R.id.arn)
            val textView = itemContainer?.findViewById<TextView>(R.id.arh)

            if (useRefactorStyle && PhotoModePostPageSettings.isSettingItemOptEnabled()) {
                itemContainer?.setBackground(
                    GradientDrawableBuilder().apply {
                        defaultColor = DpConverter2.dpToPx(10)
                        fillColorAttr = R.attr.zc
                    }.build(itemContainer.context)
                )
                if (textView is TuxTextView) {
                    textView.setTextColorRes(R.attr.a0s)
                    textView.setTuxFont(62)
                }
            } else {
                itemContainer?.setBackgroundResource(R.drawable.ao9)
                if (textView is TuxTextView) {
                    textView.setTextColorRes(R.attr.a0r)
                    textView.setTuxFont(61)
                }
            }

            val deleteIcon = itemContainer?.findViewById<TuxIconView>(R.id.arj)
            val imageUrlString = imageUrl?.urlList?.let { ListUtils17.getFirstUrl(it) } ?: ""
            val request = ImageRequestFactory4.newRequest(imageUrlString)
            request.target = icon
            ViewUtils5.loadImage(request)

            if (titleSpanned != null) {
                textView?.setText(titleSpanned, TextView.BufferType.SPANNABLE)
            } else {
                textView?.setText(title)
            }

            if (deleteIcon != null) {
                ViewUtils5.applyVisibility(deleteIcon, if (onIconClick != null) View.VISIBLE else View.GONE)
                deleteIcon.setTintColorRes(R.attr.a0u)
                ViewUtils5.setClickListener(deleteIcon, if (onIconClick != null) FunctionClickListener(onIconClick, 3) else null)
            }

            updateEffectVisibility(itemContainer, draftEffects, mobileEffects, title)
            itemContainer?.let { container ->
                val observer = container.viewTreeObserver
                if (observer != null) {
                    val preDraw = LinearWidthFitListenerAlt(container, availableWidth.toFloat(), this)
                    observer.addOnPreDrawListener(preDraw)
                    ViewTreeObserverRegistry.registerObserver(observer, preDraw, ViewTreeObserver.OnPreDrawListener::class.java)
                }
                ViewUtils5.setTouchListener(
                    AnchorClickListener(onItemClick, anchorData, this, 1),
                    container
                )
            }

            if (isDisabled) {
                itemContainer?.let { ViewUtils5.setLayoutAlpha(it, 0.34f) }
            } else {
                itemContainer?.let { ViewUtils5.setLayoutAlpha(it, 1.0f) }
            }
        }

        // When the header cell is missing or not visible, the divider is shown (0 is VISIBLE) and
        // a FlagRunnable is posted on the list container.
        val activeIcon = cellView
        if (activeIcon == null || activeIcon.visibility != 0) {
            dividerView?.let { ViewUtils5.setVisibility(0, it) }
            anchorListContainer?.let { HandlerHook.viewPost(it, FlagRunnable(this, useRefactorStyle, 3)) }
        }
        // Incremented only after the chip is placed, so the next call picks the other slot, or a
        // new row after an odd slot.
        itemIndex++

        if (useRefactorStyle && PhotoModePostPageSettings.isSettingItemOptEnabled()) {
            anchorListContainer?.let { layout ->
                val right = DimensionUtils2.toIntPx(DpConverter2.dpToPx(-4))
                RtlUtils4.applyPadding(layout, null, right, null, null, false, 29)
            }
        }
    }

    override fun isFromCreateTemplate(): Boolean {
        return fromCreateTemplate
    }

    override fun showAlertBadge() {
        cellView?.showAlertBadge = true
    }

    /**
     * Shows the hint text in rightTitle. When show is true it then swaps in emptyHintView instead:
     * the hint text is measured with a 15dp paint, that width is used for the view (with a 32dp
     * end margin), and a 1-second linear animator runs from that width down to 0. Any exception is
     * caught and ignored, so a failure leaves the views as far as they got.
     */
    override fun showEmptyHint(show: Boolean) {
        if (hasPendingReset) return
        ViewVisibility4.setVisibility(0, rightTitle)
        rightTitle?.setText(context.getText(R.string.hle))

        if (!show) return
        try {
            val textWidthPx = Paint().apply {
                textSize = ViewVisibility4.dpToPx(15f, context)
            }
            emptyHintView?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
            rightTitle?.let { ViewUtils5.setVisibility(View.GONE, it) }
            emptyHintView?.setText(context.getText(R.string.hle))
            // Measures the text just set on rightTitle above, which is the same hint string put
            // into emptyHintView; for example a 240px measurement makes the animator run 240 to 0.
            val measuredWidth = textWidthPx.measureText(
                rightTitle?.text?.toString() ?: ""
            )

            val animator = ValueAnimator.ofFloat(measuredWidth, 0f)
            animator.duration = 1000L
            animator.interpolator = LinearInterpolator()
            emptyHintView?.setTextColor(resources.getColor(R.color.cs))

            val params = emptyHintView?.layoutParams as? RelativeLayout.LayoutParams
            if (params != null) {
                params.width = measuredWidth.toInt()
                params.addRule(21, -1)
                params.marginEnd = ViewVisibility4.dpToPx(32f, context).toInt()
            }
            emptyHintView?.let { ViewUtils5.setRelativeLayoutParams(it, params) }
            animator.addUpdateListener(AnimUpdateListener(this, 1))
            animator.start()
        } catch (_: Exception) {
        }
    }

    /**
     * A count of 1 uses the singular string; larger counts use the plural one with {{count}}
     * replaced, for example 3 gives the text with 3 in place. Zero or a negative count clears the
     * text, makes it INVISIBLE (4) so it keeps its space, and sets the cell background to 0, which
     * is transparent.
     */
    override fun updateAnchorCount(count: Int) {
        if (hasPendingReset) return
        if (count > 0) {
            ViewVisibility4.setVisibility(0, rightTitle)
            val titleText = if (count == 1) {
                ResourceHelper4.getStringRes(R.string.a09)
            } else {
                ResourceHelper4.getStringRes(R.string.a08).replace("{{count}}", count.toString(), false)
            }
            rightTitle?.setText(titleText)

            // While the anchor panel is showing, the cell is hidden and given the themed
            // background if the attribute resolves; the service is then asked to refresh its
            // anchor data.
            if (ServiceManager.get().getService(IECommerceAnchorService::class.java).isAnchorPanelShowing()) {
                cellView?.let { cell ->
                    ViewVisibilityUtils.hideView(cell)
                    context?.let { ctx ->
                        val color = ThemeAttrResolver2.resolveColor(R.attr.zm, ctx)
                        if (color != null) {
                            cell.setBackgroundColor(color)
                        }
                    }
                }
                ServiceManager.get().getService(IECommerceAnchorService::class.java).refreshAnchorData()
            }
        } else {
            rightTitle?.setText("")
            ViewVisibility4.setVisibility(4, rightTitle)
            cellView?.setBackgroundColor(0)
        }
    }

    /**
     * Undoes setCellDisabledState on both paths. Under the refactor flag it restores the
     * accessory's alpha and clears its disabled state whatever useAccessoryDisable is set to. It
     * then shows the cell and hides the divider that addAnchor may have shown.
     */
    override fun enableCell() {
        cellView?.cellEnabled = true

        if (getPublishUIRefactorService()?.isRefactorPublishAddLinkOption() == true) {
            cellView?.let { ViewUtils5.setCellAlpha(it, 1.0f) }
            cellView?.findViewById<View>(R.id.jlu)?.let { ViewUtils5.setViewAlpha(it, 1.0f) }
            cellView?.findViewById<View>(R.id.xdb)?.let { ViewUtils5.setViewAlpha(it, 1.0f) }
            cellView?.findViewById<View>(R.id.w0c)?.let { ViewUtils5.setViewAlpha(it, 1.0f) }
            cellView?.findViewById<View>(R.id.u3i)?.let { ViewUtils5.setViewAlpha(it, 1.0f) }
            cellView?.accessory?.accessoryView()?.let { ViewUtils5.setViewAlpha(it, 1.0f) }
            cellView?.accessory?.setDisabledState(false)
        } else {
            cellView?.let { ViewUtils5.setCellAlpha(it, 1.0f) }
        }

        cellView?.let { ViewUtils5.setCellVisibility(it, 0) }
        dividerView?.let { ViewUtils5.setVisibility(View.GONE, it) }
    }

    override fun getRightIcon(): TuxIconView? {
        return rightIconView
    }

    override fun onDestroy() {
    }

    /**
     * Does nothing unless the refactor flag is on and hasAnchorsChanged last found a change. The
     * flag is cleared before posting, so repeated calls post the callback only once per change.
     */
    override fun postAnchorListReady(callback: (View) -> Unit) {
        if (getPublishUIRefactorService()?.isRefactorPublishAddLinkOption() != true) return
        if (!anchorsChanged) return
        anchorsChanged = false
        HandlerHook.viewPost(this, ViewPostRunnable(this, callback, 5))
    }

    /**
     * Bounds the header title against the screen width minus 32dp, 28dp, 24dp and a 100dp minimum.
     * For example, at 1080px and density 3, maxWidth = 1080 - 96 - 84 - 72 - 300 = 528: without
     * force the title gets one line up to 828px; with force it gets two lines up to 528px.
     * maxTitleWidth becomes 528 - currentWidth + 300 when the title is narrower than 528 (400
     * gives 428), otherwise 300. Only acts when the refactor flag is on.
     */
    fun adjustTitleWidth(force: Boolean) {
        if (getPublishUIRefactorService()?.isRefactorPublishAddLinkOption() != true) return
        val screenWidth = DisplayUtils.getScreenWidth(context)
        val titleView = cellView?.findViewById<TextView>(R.id.xdb) ?: return
        // The width is read before setMaxWidth changes it, so it reflects the last layout; before
        // any layout it is 0, which gives maxTitleWidth = maxWidth + minWidth.
        val currentWidth = titleView.width
        val margin = DimensionUtils2.toIntPx(DpConverter2.dpToPx(32))
        val padding = DimensionUtils2.toIntPx(DpConverter2.dpToPx(28))
        val extra = DimensionUtils2.toIntPx(DpConverter2.dpToPx(24))
        val minWidth = DimensionUtils2.toIntPx(DpConverter2.dpToPx(100))
        val maxWidth = screenWidth - margin - padding - extra - minWidth

        if (!force) {
            titleView.setMaxLines(1)
            titleView.setMaxWidth(minWidth + maxWidth)
        } else {
            titleView.setMaxLines(2)
            titleView.setMaxWidth(maxWidth)
        }

        maxTitleWidth = if (currentWidth < maxWidth) {
            maxWidth - currentWidth + minWidth
        } else {
            minWidth
        }
    }

    override fun setDisableClickListener(listener: () -> Unit) {
        (cellView?.accessory as? AccessoryBuilder)?.setDisableCallback(listener)
    }

    override fun setFromCreateTemplate(fromCreateTemplate: Boolean) {
        this.fromCreateTemplate = fromCreateTemplate
    }

    override fun setLeftIcon(iconSpec: IconSpec) {
        cellView?.setIcon(iconSpec)
    }

    /**
     * Replaces the icon provider with one that always returns this resource id.
     */
    override fun setLeftIcon(resId: Int) {
        cellView?.icon = { resId }
    }

    override fun setOnAddClickListener(listener: (View) -> Unit) {
        (cellView?.accessory as? AccessoryBuilder?)?.setOnClickListener(
            FunctionClickListener(listener, 3)
        )
    }

    override fun setRightIcon(iconSpec: IconSpec) {
        rightIconView?.setTuxIcon(iconSpec)
    }

    companion object {
        /**
         * A value equal to -1 leaves that side unchanged; other values are truncated to Int, and
         * the same params object is applied again so the change takes effect.
         */
        fun setViewSize(view: View, width: Number, height: Number) {
            val params = view.layoutParams
            if (width != -1) {
                params.width = width.toInt()
            }
            if (height != -1) {
                params.height = height.toInt()
            }
            ViewUtils5.setLayoutParams(view, params)
        }

        /**
         * Makes the container visible first, so a view reused from an earlier call does not keep
         * an old GONE. It then hides the container if any draft or mobile effect name equals the
         * title. Null lists are skipped, and a null title matches an effect with a null name.
         */
        fun updateEffectVisibility(
            itemContainer: LinearLayout?,
            draftEffects: List<UploadableDraftEffect>?,
            mobileEffects: List<UploadableMobileEffect>?,
            title: String?
        ) {
            itemContainer?.let { ViewUtils5.setVisible(View.VISIBLE, it) }
            if (draftEffects != null) {
                for (effect in draftEffects) {
                    if (effect.effectName == title) {
                        itemContainer?.let { ViewUtils5.setVisible(View.GONE, it) }
                    }
                }
            }
            if (mobileEffects != null) {
                for (effect in mobileEffects) {
                    if (effect.effectName == title) {
                        itemContainer?.let { ViewUtils5.setVisible(View.GONE, it) }
                    }
                }
            }
        }
    }
}
