/*
 * Binds a rank tier sticker section: a tier icon with a stroked tier name between a top and a
 * bottom counter label. The label text comes from one string template split at the "[league_tier]"
 * marker; its title feeds the top label and its subtitle the bottom one. bind stores the state and
 * draws it directly, while updateSession needs a state from an earlier bind so the counters can
 * animate from old to new. measure fills the views with sample text, measures them, then clears
 * them again.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS561S0100000_34

class RankTierViewHolder(root: FixedSizeFrameLayout) : AbstractStickerHolder<RankStickerState>(root) {
    
    val container: LinearLayout
    val tierIcon: ImageView
    val topLabel: RankCounterView
    val tierNameView: OutlineTextView
    val bottomLabel: RankCounterView
    
    init {
        container = root.findViewById(R.id.s24)
        tierIcon = root.findViewById(R.id.lbj)
        topLabel = root.findViewById(R.id.vj7)
        tierNameView = root.findViewById(R.id.vj8)
        bottomLabel = root.findViewById(R.id.vj9)
        
        val separator: View = root.findViewById(R.id.s25)
        
        container.setVisible()
        separator.setGone()
        
        // The bottom margin is pulled up by half the stroke offset, so an offset of 4 gives a
        // margin of -2.
        val strokeWidth = RankStickerSettings.defaultOffset
        setBottomMargin(-strokeWidth / 2, tierNameView)
        tierNameView.useBoldTypeface()
        tierNameView.strokeEnabled = true
        tierNameView.strokeOffset = strokeWidth
    }
    
    override fun bind(data: RankStickerState) {
        // The state is stored first because refreshTierIcon reads this.data and returns early
        // while it is null.
        this.data = data
        
        refreshTierIcon()
        
        val classInfo = RankStickerUtils.resolveDisplayValue(data)
        // With no resolved display value, tier type 0 is used for the label, colors and icon.
        val classType = classInfo?.classType ?: 0
        
        val templateText = ResourceUtils4.getStringResource(R.string.x36)
        val parts = RankStickerUtils.splitAtSeparator(templateText, "[league_tier]")
        
        // 8 is View.GONE, so an empty title takes no space, and 0 is View.VISIBLE.
        if (TextUtils.isEmpty(parts.title)) {
            topLabel.setVisibility(8)
        } else {
            topLabel.setVisibility(0)
        }
        
        val tierDef = EventReporter21
        val tierLabel = tierDef.getLabel(classType) ?: ""
        val gradientColors = ProgressLevelResources.getGradientColors(classType)
        tierNameView.setGradientColors(tierLabel, gradientColors)
        tierNameView.setText(tierLabel)
        
        if (TextUtils.isEmpty(parts.subtitle)) {
            bottomLabel.setVisibility(8)
        } else {
            bottomLabel.setVisibility(0)
        }
        
        topLabel.setData(data, parts.title)
        bottomLabel.setData(data, parts.subtitle)
    }
    
    override fun updateSession(data: RankStickerState) {
        // Without a state from an earlier bind there is nothing to animate from, so the update is
        // skipped.
        val oldData = this.data ?: return
        
        val classInfo = RankStickerUtils.resolveDisplayValue(data)
        val classType = classInfo?.classType ?: 0
        
        val templateText = ResourceUtils4.getStringResource(R.string.x36)
        val parts = RankStickerUtils.splitAtSeparator(templateText, "[league_tier]")
        
        if (TextUtils.isEmpty(parts.title)) {
            topLabel.setVisibility(8)
        } else {
            topLabel.setVisibility(0)
        }
        
        val tierDef = EventReporter21
        // Unlike bind, this updates only the text: gradient colors, stroke color and icon stay as
        // the last bind set them.
        tierNameView.setText(tierDef.getLabel(classType))
        
        if (TextUtils.isEmpty(parts.subtitle)) {
            bottomLabel.setVisibility(8)
        } else {
            bottomLabel.setVisibility(0)
        }
        
        topLabel.animateData(
            oldData, data, parts.title,
            AwS561S0100000_34(this, 1473),
            AwS561S0100000_34(this, 1474)
        )
        bottomLabel.animateData(
            oldData, data, parts.subtitle,
            AwS561S0100000_34(this, 1475),
            AwS561S0100000_34(this, 1476)
        )
        
        // The new state is stored only after both animations have been given the old one.
        this.data = data
    }
    
    override fun measure(): Pair<Int, Int> {
        val widthPx = RankStickerSettings.defaultOffset
        
        val templateText = ResourceUtils4.getStringResource(R.string.x36)
        val parts = RankStickerUtils.splitAtSeparator(templateText, "[league_tier]")
        
        // Fill in placeholder content so the container measures at full size
        topLabel.setVisibility(0)
        tierNameView.setText("D5")
        bottomLabel.setVisibility(0)
        
        topLabel.setPremeasureContent(parts.title)
        bottomLabel.setPremeasureContent(parts.subtitle)
        
        // All views are filled before this call so the container measures at its largest expected
        // size.
        RankStickerUtils.measureUnconstrained(container)
        
        // The sample text is cleared so it never shows before the first bind.
        topLabel.getPrefixView()?.setText("")
        topLabel.getNumberView()?.setText("")
        topLabel.getSuffixView()?.setText("")
        bottomLabel.getPrefixView()?.setText("")
        bottomLabel.getNumberView()?.setText("")
        bottomLabel.getSuffixView()?.setText("")
        tierNameView.setText("")
        
        // The width adds the offset to the measured width, so an offset of 4 and a measured 120
        // give 124, while the height is used unchanged.
        val width = widthPx + container.measuredWidth
        val height = container.measuredHeight
        
        return Pair(width, height)
    }
    
    fun refreshTierIcon() {
        val data = this.data ?: return
        
        val classInfo = RankStickerUtils.resolveDisplayValue(data)
        val classType = classInfo?.classType ?: 0
        
        // The top margin is reset to 0 on each refresh.
        setMarginTop(0, tierIcon)
        tierIcon.setImageResource(ProgressLevelResources.getImageRes(classType))
        tierNameView.setStrokeColor(ProgressLevelResources.getTextColor(classType))
    }
}
