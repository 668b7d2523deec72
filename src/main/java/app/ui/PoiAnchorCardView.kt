/*
 * Builds a card for a feed item's POI anchor. The init block inflates the layout, looks up the
 * child views and wires a click handler. It then fills the cover image, title, subtitle, tag line
 * and arrow from the item's POI data, falling back to the first POI-type anchor. The click handler
 * reads the text back from the views at click time, so it reports what was finally rendered.
 * setTagLineData sets tagLineMatched, which decides whether that report carries tag data, and
 * setTextOrHide is the shared show-or-hide rule.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi.PoiDataStruct
import com.ss.android.ugc.aweme.poi.PoiSubTag
import com.ss.android.ugc.aweme.poi.anchor.model.PoiAnchorExtra
import com.ss.android.ugc.tiktok.lite.R

class PoiAnchorCardView(
    context: Context,
    val aweme: Aweme,
    val enterFrom: String?,
    val enterMethod: String?,
    isProductAnchor: Boolean,
) : ConstraintLayout(context) {

    var poiData: PoiDataStruct? = null
    var poiAnchor: AnchorCommonStruct? = null
    var coverContainer: ViewGroup? = null

    var titleView: TuxTextView? = null
    var commentSeparator: View? = null
    var subtitleView: TuxTextView? = null
    var tagContainer: ViewGroup? = null
    var firstTagView: TuxTextView? = null
    var tagSeparator: View? = null
    var secondTagView: TuxTextView? = null
    var arrowView: View? = null
    var poiAnchorExtra: PoiAnchorExtra? = null

    /**
     * Starts false and is only assigned in setTagLineData; while it is false, the click report
     * passes null tag data.
     */
    var tagLineMatched = false

    init {
        ViewUtils5.inflateLayout(context.layoutInflater(), R.layout.e6w, this, true)
        coverContainer = findViewById(R.id.qi4)
        titleView = findViewById(R.id.qi1)
        commentSeparator = findViewById(R.id.xb2)
        subtitleView = findViewById(R.id.qpf)
        tagContainer = findViewById(R.id.wdv)
        firstTagView = findViewById(R.id.wcw)
        tagSeparator = findViewById(R.id.we6)
        secondTagView = findViewById(R.id.wcx)
        arrowView = findViewById(R.id.qgd)

        ViewClickUtils.setClickListener(this) { view ->
            var title = ""
            var subtitle = ""
            val title2 = titleView?.text?.toString()
            if (title2 != null && StringParser.isNotEmpty(title2)) {
                title = title2
            }
            val subTtile = subtitleView?.text?.toString()
            if (subTtile != null && StringParser.isNotEmpty(subTtile)) {
                subtitle = subTtile
            }
            // Built by hand: a missing or empty tag becomes a bare null. For example, "Coffee"
            // with no second tag gives {"main_tag_name": "Coffee", "sub_tag_name": null}.
            val tagLineData = if (!tagLineMatched) null else buildString {
                val firstTagText = firstTagView?.text?.toString()
                val secondTagText = secondTagView?.text?.toString()
                append("{\"main_tag_name\": ")
                append(
                    if (firstTagText.isNullOrEmpty()) "null" else "\"$firstTagText\""
                )
                append(", \"sub_tag_name\": ")
                append(
                    if (secondTagText.isNullOrEmpty()) "null" else "\"$secondTagText\""
                )
                append("}")
            }
            // logPb comes from the first anchor whose type equals the POI type, the same rule used
            // for poiAnchor below.
            PoiAnchorClickHandler.handleClick(
                context,
                view,
                "comment_anchor",
                poiData = poiData,
                logPb = aweme.anchors?.find { it.type == AnchorType4.POI.getTYPE() }?.logPb,
                aweme.groupId,
                "['$title', '$subtitle']",
                tagLineData
            )
        }

        // Both fields must be set before getTitle, the image code and the tag logic below read
        // them; the click handler reads them only when clicked.
        poiData = aweme.poiDataStruct
        poiAnchor = aweme.anchors?.firstOrNull { it.type == AnchorType4.POI.getTYPE() }

        val data = poiData
        // Falls back to the anchor icon when the POI has no thumbnail urls.
        val url = data?.thumbnail?.urlList?.takeIf { it.isNotEmpty() }
            ?: poiAnchor?.icon?.urlList
        // Takes the first entry of whichever list was chosen; when there is none, no image request
        // is made at all.
        val url0 = url?.let { ListUtils17.getOrNull(0, it) }

        if (url0 != null) {
            // With the gate on, a tracked request carries the POI id (an empty string if there is
            // none); otherwise a plain builder loads into the same qa0 target.
            if (AnchorExperimentGate.isEnabled()) {
                val b = ImageRequestBuilder2("feed_detail", "poi_anchor", null).apply {
                    extraParams = ImageExtraParams(poiData?.poiId ?: "")
                }
                val imageUrl = poiData?.thumbnail?.urlList?.let { ListUtils17.getOrNull(0, it) }?.takeIf {
                    StringParser.isNotEmpty(it)
                }
                PoiAnchorIconHelper.createTracker(
                    b,
                    context,
                    url0,
                    if (imageUrl == null) {
                        poiAnchor?.icon?.uri
                    } else {
                        poiData?.icon?.uri?.takeIf { StringParser.isNotEmpty(it) }
                    },
                ).also { tracker ->
                    tracker.bindTarget(findViewById(R.id.qa0))
                    tracker.start()
                }
            } else {
                ImageRequestBuilder4.createBuilder(url0).apply {
                    target = findViewById(R.id.qa0)
                }.also {
                    ViewUtils5.loadImage(it)
                }
            }
        }

        setTextOrHide(titleView, getTitle())
        setTextOrHide(subtitleView, poiData?.commentAnchor?.suffix)

        // The separator depends on the subtitle text after setTextOrHide has run, so it is shown
        // only when a subtitle is present.
        if (subtitleView?.text?.toString().isNullOrEmpty()) {
            commentSeparator?.visibility = View.GONE
        } else {
            commentSeparator?.visibility = View.VISIBLE
        }

        // Sub tags take precedence. Without them, only the first tag view is filled, with a
        // video-count text, the anchor description or a fallback string.
        val subTags = poiData?.commentAnchor?.subTags
        if (!subTags.isNullOrEmpty()) {
            setTagLineData(subTags)
        } else {
            val hideVideoCount = SettingsManager.getInstance().getIntValue("comment_poi_video_count_threshold", 100)
            // Uses the POI video count parsed as a Long. If that is absent or unparseable, the
            // anchor extra is parsed once, cached in poiAnchorExtra and read; a missing value
            // becomes 0.
            val s = poiData?.videoCount?.toLongOrNull() ?: run {
                if (poiAnchorExtra == null) {
                    poiAnchorExtra = PoiAnchorExtraParser.parseAnchorExtra(aweme)
                }
                poiAnchorExtra?.videoCount
            } ?: 0L

            // Example with the default threshold of 100: a count of 250 shows the formatted count
            // string, while 40 falls through to the anchor description, or to kl5 when there is no
            // anchor or its description is blank.
            val text = if (s >= hideVideoCount) {
                val application = ApplicationProvider.getInstance()
                val string = application.getString(
                    R.string.fbu
                )
                val videoCount = NumberFormatter5.format(s)
                String.format(string, videoCount)
            } else if (poiAnchor != null) {
                if (poiAnchor?.description?.let { StringParser.isNotEmpty(it) } != true) {
                    ResourceHelper4.getString(R.string.kl5)
                } else {
                    poiAnchor?.description
                }
            } else {
                ResourceHelper4.getString(R.string.kl5)
            }
            setTextOrHide(firstTagView, text)
        }

        // The arrow shows only when the comment anchor flag is exactly true; a null flag hides it.
        if (poiData?.commentAnchor?.hasSubArrow == true) {
            arrowView?.visibility = View.VISIBLE
        } else {
            arrowView?.visibility = View.GONE
        }

        // getTitle is passed as a lambda, so the title is recomputed at call time rather than
        // captured now.
        ScreenWidthUtils.applyLayout(
            titleView,
            subtitleView,
            coverContainer,
            true,
            ScreenWidthUtils.resolveTarget(commentSeparator),
            ScreenWidthUtils.resolveTarget(arrowView)
        ) {
            getTitle()
        }

        // Only product cards whose POI has a non-null productIds list post this task, which
        // carries the list size as the product count.
        if (isProductAnchor) {
            aweme.poiDataStruct?.productIds?.let {
                ViewUtils5.postTask(AnchorClickTask(productCount = it.size, view = this), this)
            }
        }
    }

    /**
     * Product-anchor POIs prefer a non-blank video anchor title, and the others prefer a non-blank
     * POI name. Either falls back to the anchor keyword, and a null result hides the title view.
     */
    private fun getTitle(): String? {
        return if (poiData?.isProductAnchor == true) {
            val videoAnchorTitle =
                poiData?.let { it.videoAnchor?.title?.takeIf { title -> StringParser.isNotEmpty(title) } }
            videoAnchorTitle ?: poiAnchor?.keyword
        } else {
            val poiName = poiData?.let { it.poiName?.takeIf { name -> StringParser.isNotEmpty(name) } }
            poiName ?: poiAnchor?.keyword
        }
    }

    /**
     * Only the first two tags are used. A tag with a null name leaves its view untouched, and the
     * separator follows the second view's visibility.
     */
    private fun setTagLineData(tags: List<PoiSubTag>) {
        ListUtils17.getOrNull(0, tags)?.let {
            val title0 = it.name
            if (title0 != null) {
                setTextOrHide(firstTagView, title0)
            }
        }
        ListUtils17.getOrNull(1, tags)?.let {
            val title1 = it.name

            if (title1 != null) {
                setTextOrHide(secondTagView, title1)
            }
        }
        if (secondTagView?.visibility == View.VISIBLE) {
            tagSeparator?.visibility = View.VISIBLE
        } else {
            tagSeparator?.visibility = View.GONE
        }
        // The flag only changes when the top-priority tag is one of the shown tags.
        tags.maxByOrNull { it.priority }?.let {
            if (it.name == firstTagView?.text?.toString()) {
                tagLineMatched = true
            } else if (it.name == secondTagView?.text?.toString()) {
                tagLineMatched = false
            }
        }

    }

    companion object {

        @JvmStatic
        fun setTextOrHide(view1: TuxTextView?, text: String?) {
            if (text.isNullOrEmpty()) {
                view1?.visibility = View.GONE
            } else {
                view1?.apply {
                    this.text = text
                    visibility = View.VISIBLE
                }
            }
        }

    }

}
