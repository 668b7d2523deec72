/*
 * Renders a card whose data is a list of items, each shown as one horizontal row with a left group
 * and a right group of small components. bindData casts the data, builds a ConstraintLayout row
 * per item, and fills two LinearLayout containers through addComponents. It then constrains the
 * two containers so that one side wraps its content and the other takes the remaining width. The
 * side that takes the remaining width is chosen by the data's prefer value. addComponents turns
 * each visible CompoundComponentDO into a spacer, text, image or button view and hands it to
 * StellarViewBinder, passing the card's action handler.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pipo.stellar.base.model.ButtonDO
import com.bytedance.pipo.stellar.base.model.CompoundComponentDO
import com.bytedance.pipo.stellar.base.model.HorizonLeftRightDO
import com.bytedance.pipo.stellar.base.model.ImageDO
import com.bytedance.pipo.stellar.base.model.TextDO
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

/**
 * Card holder that expects its root view to be a LinearLayout and appends one row to it for every
 * entry of HorizonLeftRightDO.itemList.
 */
class HorizonLeftRightBinder : BaseCardHolder() {

    override val layoutId2: Int
        get() = R.layout.aav

    override fun bindData(view: View, data: Any, theme: CardTheme) {
        // The cast throws if data is any other type, so this binder must only receive
        // HorizonLeftRightDO instances.
        val horizonLeftRightDO = data as HorizonLeftRightDO
        super.bindData(view, horizonLeftRightDO, theme)
        val context = view.context
        // If the inflated root is not a LinearLayout, only the base binding runs and no rows are
        // built.
        if (view is LinearLayout) {
            // Rows are only appended with addView, and nothing else here removes children, so this
            // reset runs first on every bind.
            view.resetViewState()
            // 确保内容可以超出
            view.clipChildren = false
            view.clipToPadding = false

            if (horizonLeftRightDO.itemList.isNotEmpty()) {
                // The match ignores case and is false for null or any other value. "Right" prefers
                // the right side; everything else, including a missing prefer, prefers the left.
                val preferRight = "right".equals(horizonLeftRightDO.prefer, ignoreCase = true)
                horizonLeftRightDO.itemList.forEach { item ->
                    val row = ConstraintLayout(context).apply {
                        applyMatchWidthParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                        clipChildren = false
                        clipToPadding = false
                    }
                    view.addView(row)

                    val leftContainer = LinearLayout(context).apply {
                        id = View.generateViewId()
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        applyLayoutParams(ChildLayoutParams(0, 0))
                        // 允许内容超出边界
                        clipChildren = false
                        clipToPadding = false
                    }

                    // The left container keeps the data order and start alignment. It gets
                    // preferLastText when the right side is preferred, but addComponents only
                    // weights text when alignEnd is true, so no left text is weighted.
                    addComponents(context, leftContainer, item.left, reverse = false, alignEnd = false, preferLastText = preferRight)

                    val rightContainer = LinearLayout(context).apply {
                        id = View.generateViewId()
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        applyLayoutParams(ChildLayoutParams(0, 0))
                        // 允许内容超出边界
                        clipChildren = false
                        clipToPadding = false
                    }

                    // The right container receives its list reversed and aligned to the end. It
                    // gets preferLastText only when the left side is preferred.
                    addComponents(context, rightContainer, item.right, reverse = true, alignEnd = true, preferLastText = !preferRight)

                    row.addView(leftContainer)
                    row.addView(rightContainer)

                    // 约束边：6 为起始边，7 为结束边，0 为父布局
                    val constraintSetBuilder = ConstraintSetBuilder()
                    // Cloning copies the row's current children into the set, so both containers
                    // must already be added, as above, before their ids are constrained.
                    constraintSetBuilder.clone(row)
                    
                    // Here the right container wraps its content at the parent end. The left
                    // container is set to width 0, spanning from the parent start to the right
                    // container's start with a small margin, so it fills whatever width remains.
                    if (preferRight) {
                        constraintSetBuilder.connect(rightContainer.id, 7, 0, 7)
                        constraintSetBuilder.constrainWidth(rightContainer.id, ViewGroup.LayoutParams.WRAP_CONTENT)
                        constraintSetBuilder.setHorizontalWeight( 1f, rightContainer.id)
                        constraintSetBuilder.constrainHeight(rightContainer.id, ViewGroup.LayoutParams.WRAP_CONTENT)

                        constraintSetBuilder.connect(leftContainer.id, 6, 0, 6)
                        constraintSetBuilder.connectWithMargin(leftContainer.id, 7, rightContainer.id, 6, toPxInt(2.toPxFloat()))
                        constraintSetBuilder.constrainWidth(leftContainer.id, 0)
                        constraintSetBuilder.setMatchConstraintDefaultWidth(leftContainer.id)
                        constraintSetBuilder.setHorizontalWeight( 0f, leftContainer.id)
                        constraintSetBuilder.constrainHeight(leftContainer.id, ViewGroup.LayoutParams.WRAP_CONTENT)
                    } else {
                        // This mirrors the other branch. The left container wraps at the parent
                        // start, and the right container fills the space between it and the parent
                        // end.
                        constraintSetBuilder.connect(leftContainer.id, 6, 0, 6)
                        constraintSetBuilder.constrainWidth(leftContainer.id, ViewGroup.LayoutParams.WRAP_CONTENT)
                        constraintSetBuilder.setHorizontalWeight( 0f, leftContainer.id)
                        constraintSetBuilder.constrainHeight(leftContainer.id, ViewGroup.LayoutParams.WRAP_CONTENT)

                        constraintSetBuilder.connect(rightContainer.id, 7, 0, 7)
                        constraintSetBuilder.connectWithMargin(rightContainer.id, 6, leftContainer.id, 7, toPxInt(2.toPxFloat()))
                        constraintSetBuilder.constrainWidth(rightContainer.id, 0)
                        constraintSetBuilder.setMatchConstraintDefaultWidth(rightContainer.id)
                        constraintSetBuilder.setHorizontalWeight( 1f, rightContainer.id)
                        constraintSetBuilder.constrainHeight(rightContainer.id, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    
                    // Both containers are marked visible in the set, so applying it shows both
                    // sides regardless of what the clone copied.
                    constraintSetBuilder.setVisibility(leftContainer.id, View.VISIBLE)
                    constraintSetBuilder.setVisibility(rightContainer.id, View.VISIBLE)
                    constraintSetBuilder.applyTo(row)
                }
            }
        }
    }

    /**
     * Adds one view per shown component to container, in list order. When components is null, the
     * method returns without adding anything.
     */
    fun addComponents(
        context: Context,
        container: LinearLayout,
        components: List<CompoundComponentDO>?,
        reverse: Boolean,
        alignEnd: Boolean,
        preferLastText: Boolean
    ) {
        // Only components whose componentShow is exactly "1" survive. With reverse set, filtering
        // happens after reversing, so every index below refers to the reversed, filtered order.
        val list = (if (reverse) components?.reversedCopy() else components)?.filter { it.componentShow == "1" }
        // 找到最后一个文本组件，使其占满剩余宽度
        val lastTextIndex = if (preferLastText) {
            val currentList = list ?: return
            var found = -1
            for (index in currentList.indices.reversed()) {
                // Reads the element at index through ListProtector and checks whether it is a text
                // component.
                if ((ListProtector.get(currentList, index) as CompoundComponentDO).dataType == "text") {
                    found = index
                    break
                }
            }
            found
        } else {
            list ?: return
            -1
        }

        // Filtering again with the same predicate keeps the same order, so forEachIndexed indices
        // match lastTextIndex.
        list?.filter { it.componentShow == "1" }?.forEachIndexed { index, ccdo ->
            val shouldWeightLastText = preferLastText && ccdo.dataType == "text" && index == lastTextIndex
            var view: View? = null

            when (ccdo.dataType) {
                "empty" -> {
                    view = View(context)
                    // A missing width or height gives 0 px, so a spacer without sizes takes no
                    // room.
                    val width = if (ccdo.width != null) StellarViewBinder.toWidthPx(context, ccdo.width!!) else 0
                    val height = if (ccdo.height != null) StellarViewBinder.toHeightPx(context, ccdo.height!!) else 0
                    view.applyEmptyParams(LinearLayout.LayoutParams(width, height))
                }
                "text" -> {
                    val textDO = TextDO(
                        content = ccdo.content,
                        gravity = ccdo.gravity,
                        font = ccdo.font,
                        fontToken = ccdo.fontToken,
                        textColor = ccdo.textColor,
                        textType = ccdo.textType,
                        boldFont = ccdo.boldFont,
                        boldColor = ccdo.boldColor,
                        linkFont = ccdo.linkFont,
                        linkColor = ccdo.linkColor,
                        forceFont = ccdo.forceFont,
                        forceBoldFont = ccdo.forceBoldFont,
                        forceLinkFont = ccdo.forceLinkFont,
                        maxLine = ccdo.maxLine
                    ).apply {
                        // Identity, action and tracking fields are set after construction, so the
                        // bound view can dispatch taps and report tracking like the other card
                        // parts.
                        objId = ccdo.objId
                        action = ccdo.action
                        trackingParams = ccdo.trackingParams
                    }
                    view = TuxTextView(context)
                    // Weighting happens only in an end-aligned container. The chosen text gets
                    // width 0 and weight 1, so it absorbs the free space, and its ellipsis
                    // truncates it when space is short.
                    val weightText = alignEnd && shouldWeightLastText
                    val textParams = LinearLayout.LayoutParams(
                        if (weightText) 0 else LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    if (weightText) {
                        textParams.weight = 1f
                    }
                    view.applyTextParams(textParams)
                    view.ellipsize = TextUtils.TruncateAt.END
                    // When cardInfo is null, a null handler is passed to the binder.
                    StellarViewBinder.bindText(cardInfo?.actionHandler, textDO, view)
                    // Gravity from the data wins. Only text with null or empty gravity in the
                    // end-aligned container is pushed to the end.
                    if (alignEnd && (textDO.gravity.isNullOrEmpty())) {
                        view.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    }
                }
                "image" -> {
                    val imageDO = ImageDO(
                        type = ccdo.type,
                        width = ccdo.width,
                        height = ccdo.height,
                        name = ccdo.name,
                        iconColor = ccdo.iconColor,
                        background = ccdo.background,
                        light = ccdo.light,
                        dark = ccdo.dark,
                        scaleType = ccdo.scaleType,
                        iconToken = ccdo.iconToken,
                        retryCount = ccdo.retryCount
                    ).apply {
                        objId = ccdo.objId
                        action = ccdo.action
                        trackingParams = ccdo.trackingParams
                    }
                    view = AppCompatImageView(context)
                    // As with spacers, a missing size becomes 0 px. adjustViewBounds then lets the
                    // image keep its aspect ratio within the given bounds.
                    val width = if (imageDO.width != null) StellarViewBinder.toWidthPx(context, imageDO.width!!) else 0
                    val height = if (imageDO.height != null) StellarViewBinder.toHeightPx(context, imageDO.height!!) else 0
                    view.applyImageParams(LinearLayout.LayoutParams(width, height))
                    view.adjustViewBounds = true
                    StellarViewBinder.bindImage(
                        view, imageDO,
                        cardInfo?.actionHandler
                    )
                }
                "button" -> {
                    val buttonDO = ButtonDO(
                        size = ccdo.size,
                        variant = ccdo.variant,
                        content = ccdo.content,
                        icon = ccdo.icon,
                        disabled = ccdo.disabled
                    ).apply {
                        objId = ccdo.objId
                        action = ccdo.action
                        trackingParams = ccdo.trackingParams
                    }
                    view = TuxButton(context)
                    view.applyWrapParams(LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ))
                    StellarViewBinder.bindButton(
                        view, buttonDO,
                        cardInfo?.actionHandler
                    )
                }
            }

            // A dataType other than empty, text, image or button leaves view null, so that
            // component is skipped silently.
            view?.let { container.addView(it) }
        }
    }

    /**
     * Builds the same horizontal, unclipped container that bindData creates inline, with a fresh
     * id and the given gravity.
     */
    companion object {
        @JvmStatic
        fun createLinearLayout(gravity: Int, context: Context): LinearLayout {
            val layout = LinearLayout(context).apply {
                id = View.generateViewId()
                orientation = LinearLayout.HORIZONTAL
                this.gravity = gravity
                applyLayoutParams(ChildLayoutParams(0, 0))
                clipChildren = false
                clipToPadding = false
            }
            return layout
        }
    }
}
