/*
 * Binds one feed item's point-of-interest anchor into a comment anchor view and records what was
 * shown. bind stores the item, its POI data and its first POI-type anchor, then looks up the child
 * views. It fills the icon, title, suffix, sub tags and arrow, writing a show state for each into
 * the shared state object, and finally stores widths and a click listener. refreshSubTags reuses
 * the fields set by bind, so it only acts after bind.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi.PoiDataStruct
import com.ss.android.ugc.aweme.poi.PoiSubTag
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS381S0200000_22

class PoiAnchorBinder3(
    private val rootView: CommentPoiAnchorView,
    private val state: AnchorState5
) : AnchorStrategy2 {

    private var poiAnchor: AnchorCommonStruct? = null
    private var poiData: PoiDataStruct? = null
    private var aweme: Aweme? = null

    private var anchorContainer: ViewGroup? = null
    private var iconView: SmartImageView? = null
    private var titleText: TuxTextView? = null
    private var suffixText: TuxTextView? = null
    private var divider: View? = null
    private var tagContainer: ViewGroup? = null
    private var firstTagText: TuxTextView? = null
    private var secondTagText: TuxTextView? = null
    private var tagSeparator: View? = null
    private var subArrow: View? = null
    private var clickTarget: View? = null

    /**
     * Set by bindSubTags: true when the top-priority tag sits in the first tag view, false when it
     * sits in the second, and unchanged otherwise.
     */
    private var tagHighlighted = false
    private var layoutMetrics: AnchorLayoutMetrics? = null

    override fun bind(aweme: Aweme, operator: PoiFeedOperator) {
        this.aweme = aweme
        this.poiData = aweme.poiDataStruct
        this.poiAnchor = aweme.anchors.find { it.type == AnchorType4.POI.TYPE }

        anchorContainer = rootView.findViewById(R.id.qi4)
        titleText = rootView.findViewById(R.id.qi1)
        divider = rootView.findViewById(R.id.xb2)
        suffixText = rootView.findViewById(R.id.qpf)
        tagContainer = rootView.findViewById(R.id.wdv)
        firstTagText = rootView.findViewById(R.id.e3h)
        tagSeparator = rootView.findViewById(R.id.e2f)
        secondTagText = rootView.findViewById(R.id.e3i)
        subArrow = rootView.findViewById(R.id.qgd)
        clickTarget = rootView.findViewById(R.id.t2f)

        iconView = rootView.findViewById(R.id.qhy)
        // The icon and arrow get fixed square sizes from the companion, and the icon is clipped by
        // OutlineClipHelper with a 2 dp value.
        iconView?.let { ColorParser3.setSize(iconSize, iconSize, it) }
        iconView?.let {
            OutlineClipHelper.applyRoundedClip(it, DpConverter2.dpToPx(2), null, null, null, null)
        }
        subArrow?.let { ColorParser3.setSize(arrowSize, arrowSize, it) }

        // This is the default; the fallback branch overwrites it with FALLBACK, and a missing URL
        // overwrites it with NO_SHOW.
        state.iconState = AnchorShowState.POI_DATA

        // Falls back to the anchor's own icon when the POI icon is missing or invalid.
        val icon = poiData?.icon?.urlList?.getOrNull(0)?.takeIf { StringChecks.isValid(it) }
            ?: run {
                state.iconState = AnchorShowState.FALLBACK
                poiAnchor?.icon?.urlList?.getOrNull(0)
            }
        if (icon != null && StringChecks.isValid(icon)) {
            // The tracked loader tags the request with the POI id, which is empty when absent. Its
            // fallback URI follows the source of the chosen URL: the POI icon URI when the POI URL
            // is valid, otherwise the anchor icon URI.
            if (AnchorExperimentGate.isEnabled()) {
                val requestBuilder = ImageRequestBuilder2("feed_detail", "poi_anchor", null)
                requestBuilder.extra = ImageExtraParams(this.aweme?.poiDataStruct?.poiId.orEmpty())
                val poiDataStruct = this.aweme?.poiDataStruct
                val context = iconView?.context
                val poiIconUrl = poiData?.icon?.urlList?.getOrNull(0)?.takeIf { StringChecks.isValid(it) }
                val fallbackDatasourceUri = if (StringChecks.isValid(poiIconUrl)) {
                    poiData?.icon?.uri?.takeIf { StringChecks.isValid(it) }
                } else {
                    poiAnchor?.icon?.uri
                }
                val loadTracker = PoiAnchorIconHelper.createLoader(
                    requestBuilder,
                    context,
                    icon,
                    fallbackDatasourceUri
                )
                loadTracker.into(iconView)
                loadTracker.start()
            } else {
                ImageRequestFactory4.load(icon).apply {
                    target = iconView
                    ViewUtils5.submit(this)
                }
            }
        } else {
            // Neither source gave a valid first URL, so nothing is loaded into the icon view.
            state.iconState = AnchorShowState.NO_SHOW
        }

        titleText.bindText(rootView.getTitle())
        suffixText.bindText(poiData?.commentAnchor?.suffix)

        // Visibility reflects what bindText did, so a null or empty title, or a missing view,
        // records NO_SHOW.
        if (titleText?.visibility == View.VISIBLE) {
            state.titleState = AnchorShowState.POI_DATA
        } else {
            state.titleState = AnchorShowState.NO_SHOW
        }

        if (suffixText?.visibility == View.VISIBLE) {
            state.suffixState = AnchorShowState.POI_DATA
        } else {
            state.suffixState = AnchorShowState.NO_SHOW
        }

        // The divider follows the suffix view's current text; a missing view yields null, which
        // counts as empty and hides the divider.
        val suffixValue = suffixText?.text?.toString()
        if (TextUtils.isEmpty(suffixValue)) {
            divider?.let { ViewUtils5.updateVisibility(View.GONE, it) }
        } else {
            divider?.let { ViewUtils5.updateVisibility(View.VISIBLE, it) }
        }

        // Null or empty sub tags leave the tag views untouched, so the states below read whatever
        // visibility those views already had.
        poiData?.commentAnchor?.subTags?.let { tags ->
            if (tags.isNotEmpty()) {
                bindSubTags(tags)
            }
        }

        if (firstTagText?.visibility == View.VISIBLE) {
            state.firstTagState = AnchorShowState.POI_DATA
        } else {
            state.firstTagState = AnchorShowState.NO_SHOW
        }

        if (secondTagText?.visibility == View.VISIBLE) {
            state.secondTagState = AnchorShowState.POI_DATA
        } else {
            state.secondTagState = AnchorShowState.NO_SHOW
        }

        // A null hasSubArrow counts as false.
        if (poiData?.commentAnchor?.hasSubArrow == true) {
            subArrow?.let { ViewUtils5.updateVisibility(View.VISIBLE, it) }
        } else {
            subArrow?.let { ViewUtils5.updateVisibility(View.GONE, it) }
        }

        // Widths are taken after visibility is settled, and the tags width is the sum of both tag
        // views.
        val titleWidth = ColorParser3.measuredWidthOf(titleText)
        val suffixWidth = ColorParser3.measuredWidthOf(suffixText)
        val tagsWidth = ColorParser3.measuredWidthOf(firstTagText) + ColorParser3.measuredWidthOf(secondTagText)
        layoutMetrics = AnchorLayoutMetrics(titleWidth, suffixWidth, tagsWidth)

        ColorParser3.setClickListener(clickTarget, AwS381S0200000_22(this, operator, 231))
    }

    /**
     * Before any bind, poiData is null and nothing happens.
     */
    override fun refreshSubTags() {
        poiData?.commentAnchor?.subTags?.let { tags ->
            if (tags.isNotEmpty()) {
                bindSubTags(tags)
            }
        }
    }

    /**
     * Only the first two tags are shown; with one tag, the second view is hidden and the separator
     * with it.
     */
    fun bindSubTags(tags: List<PoiSubTag>) {
        tags.getOrNull(0).let { first ->
            firstTagText.bindText(first?.name)
        }

        tags.getOrNull(1).let { second ->
            secondTagText.bindText(second?.name)
        }

        if (secondTagText?.visibility == View.VISIBLE) {
            tagSeparator?.let { sep -> ViewUtils5.updateVisibility(View.VISIBLE, sep) }
        } else {
            tagSeparator?.let { sep -> ViewUtils5.updateVisibility(View.GONE, sep) }
        }

        // Marks which of the two shown tags carries the highest priority.
        val prioritySubTag = tags.maxByOrNull { it.priority }
        // maxByOrNull keeps the first of several equal top priorities. Example: with A (priority
        // 1) and B (priority 5), B is in the second view, so the flag becomes false. A top tag at
        // index 2 with a distinct name matches neither view and leaves the flag unchanged.
        if (prioritySubTag != null) {
            val recommendedName = prioritySubTag.name
            val firstTagName = firstTagText?.text?.toString()
            val secondTagName = secondTagText?.text?.toString()

            if (recommendedName == firstTagName) {
                tagHighlighted = true
            } else if (recommendedName == secondTagName) {
                tagHighlighted = false
            }
        }
    }

    companion object {
        /**
         * These are computed once with the companion: 24 dp and 12 dp converted to whole pixels.
         */
        private val iconSize = DimensionUtils2.toInt(DpConverter2.dpToPx(24))
        private val arrowSize = DimensionUtils2.toInt(DpConverter2.dpToPx(12))

        /**
         * A null or empty value hides the view but keeps its old text, and a null receiver makes
         * the call do nothing.
         */
        private fun TuxTextView?.bindText(value: String?) {
            if (value.isNullOrEmpty()) {
                this?.let { ViewUtils5.setViewVisibility(it, View.GONE) }
                return
            }
            this?.let {
                it.text = value
                ViewUtils5.setViewVisibility(it, View.VISIBLE)
            }
        }
    }
}
