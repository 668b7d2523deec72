/*
 * Shows a publish-edit model's title in a text view with hashtag spans and an optional heading, as
 * a Scene. onCreateView inflates the layout. onViewCreated then binds both views, copies the
 * model's extra structs into TextExtraStruct entries and feeds them with the title into a chain
 * from TextExtraFactory. The chain's plain text decides whether the text view is shown, and its
 * spans, when present, are colored and made tappable.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.scene.Scene
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

class DescriptionPresenter(val model: VideoPublishEditModel) : Scene() {

    /**
     * Assigned in onViewCreated; reading either lateinit view before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var extraTextView: BaseTuxTextView
    lateinit var headingView: TuxTextView

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
        bundle: Bundle?
    ): View {
        // attachToRoot is false, so the view is not added to viewGroup here; the returned view is
        // what the Scene hosts.
        return ViewUtils5.inflate(layoutInflater, R.layout.eds, viewGroup, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        extraTextView = view.findViewById(R.id.r3o)
        headingView = view.findViewById(R.id.r3p)
        val title = model.title
        val avTextExtraStructList = model.structList
        // A null struct list becomes an empty list, so the chain then receives the title with no
        // extra entries.
        val extraStructList: List<TextExtraStruct> = if (avTextExtraStructList != null) {
            // Convert List<AVTextExtraStruct> to List<TextExtraStruct>
            avTextExtraStructList.map { av ->
                TextExtraStruct().apply {
                    start = av.start
                    end = av.end
                    type = av.type
                    hashTagName = av.hashTagName
                    subType = av.subType
                    awemeId = "123"
                }
            }
        } else {
            emptyList()
        }
        val heading = model.heading
        // Handle heading vs headingView
        if (!heading.isNullOrEmpty()) {
            ViewVisibilityUtils.hideView(headingView)
            headingView.text = model.heading
        }
        // A null title is passed to the chain as an empty string.
        val chain = TextExtraFactory.createChain(title ?: "", extraStructList)
        // The added predicate accepts only spans whose type is TYPE_HASHTAG.
        chain.addComponent { span ->
            span.getType() == TextExtraStruct.TYPE_HASHTAG
        }
        val context: Context = mView.context
        // The matcher gets the text view's current text color, read before any span color is set
        // further down.
        val textExtraTypeMatcher =
            TextExtraTypeMatcher(
                this, 
                context, 
                extraTextView.currentTextColor
            )
        chain.addComponent(SpanGroupWrapper(Collections.singletonList(textExtraTypeMatcher)))
        val sequence = LongTextComponents.toPlainText(chain)
        if (TextUtils.isEmpty(sequence)) {
            val view2 = extraTextView
            val oldState = view2.visibility
            // 8 is View.GONE; the old and new visibility are both handed to animateVisibility.
            view2.visibility = 8
            AttachInfoRecomputeHelper.animateVisibility(oldState, 8, view2)
        } else {
            val view3 = extraTextView
            val oldState2 = view3.visibility
            view3.visibility = 0
            AttachInfoRecomputeHelper.animateVisibility(oldState2, 0, view3)
            extraTextView.setText(sequence)
            val spans = chain.getSpans()
            LongTextLogger.logDebug("getActualTextExtra textMetadata result -> " + JsonParser2.toJson(spans))
            // The explicit null check lets Kotlin smart-cast spans to non-null for the calls
            // below.
            if (CollectionUtils2.isNonEmpty(spans) && spans != null) {
                val view5 = extraTextView
                val i = ThemeAttrResolver2.resolve(R.attr.ba, view5.context)
                // When the theme attribute resolves to null, the fixed RGB color is used instead.
                view5.setSpanColor(i ?: Color.rgb(64, 141, 159))
                view5.setSpanStyle(0)
                if (DebugFlags8.debugEnabled) {
                    spans.forEachItem({ span ->
                        LongTextLogger.logDebug("类型->${span.type} subType-> ${span.subType} awemeId ${span.awemeId}, start->${span.start}, end->${span.end}")
                    }, true)
                }
                view5.setSpans(spans, null, null)
                // LinkMovementMethod is what lets clickable spans in a TextView receive taps.
                view5.setMovementMethod(LinkMovementMethod.getInstance())
            }
            // 22 is converted to pixels and then back through pxToDp, and that result becomes the
            // line height; this runs only when the plain text is non-empty.
            val dimensionPixelSize = 
                DimensionUtils2.pxToDp(DpConverter2.dpToPx(22).toFloat())
            extraTextView.setLineHeight(dimensionPixelSize)
        }
        // Handle heading vs headingView
        if (!model.heading.isNullOrEmpty()) {
            ViewVisibilityUtils.hideView(headingView)
            headingView.text = model.heading
        }
    }
}
