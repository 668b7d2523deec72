/*
 * Shows a related-search row under a video's comments. The constructor takes the "comment_top"
 * suggest word from the video and inflates the layout. It then either hides the suggest section,
 * or fills the hint and keyword texts and makes the keyword open the search page's shop tab. Each
 * attach to a window logs a show event from the same keyword, word id and redirect type, and the
 * entrance callbacks do nothing.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.config.SearchSecurityControlConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

class CommentRelatedSearchView(
    context: Context,
    val aweme: Aweme,
    val enterFrom: String,
    val sourceTag: String,
    val showDivider: Boolean,
    val startTime: Long,
) :
    ConstraintLayout(context),
    EntranceView2 {

    var keywordTextView: TuxTextView? = null
    var hintTextView: TuxTextView? = null
    var divider: View? = null
    var suggestLayout: LinearLayout? = null
    var contentLayout: LinearLayout? = null

    /**
     * These stay empty when no suggest word matches; openSearchPage and the attach log read them.
     */
    var keyword = ""
    var wordId = ""
    var hintText = ""
    var redirectPageType: EcomPageType? = null

    override fun setEntranceListener(listener: SearchHintWordModel) {
    }

    init {
        // Each "comment_top" entry overwrites the fields, so with two matches the second one wins.
        aweme.ecFeedSuggestWordList?.suggestWords?.forEach {
            if (it != null && "comment_top" == it.scene) {
                keyword = it.words?.let { words -> ListUtils17.getFirst(words) }?.word ?: ""
                wordId = it.words?.let { words -> ListUtils17.getFirst(words) }?.wordId ?: ""
                hintText = it.hintText ?: ""
                // Only a key found in the map changes redirectPageType; otherwise it keeps the
                // earlier value or null.
                it.redirectPage?.let { redirectPage ->
                    EcomPageType.MAP[redirectPage]?.let{
                        redirectPageType = it
                    }
                }
            }
        }

        // With the switch on, the preloader is tried first and plain inflation runs only if it
        // yields null; otherwise the layout is inflated directly into this view.
        if (CommentLayoutSwitch.isEnabled()) ViewPreloader.createViewInto(
            context, context, R.layout.bra, this, true
        ) ?: ViewUtils5.inflate(
            ViewUtils5.getLayoutInflater(context), R.layout.bra, this, true
        ) else ViewUtils5.inflate(
            ViewUtils5.getLayoutInflater(
                context
            ), R.layout.bra, this, true
        )

        hintTextView = findViewById(R.id.j2r)
        keywordTextView = findViewById(R.id.ll3)
        divider = findViewById(R.id.m67)
        suggestLayout = findViewById(R.id.lop)
        contentLayout = findViewById(R.id.fp7)

        // Disabled suggest words hide the whole section and skip both the texts and the click
        // listener.
        if (SearchSecurityControlConfig.getConfig().disableSuggestWords) {
            ViewUtils5.setVisibilityOf(View.GONE, suggestLayout)
        } else {
            ViewUtils5.setVisibility(hintTextView, View.VISIBLE)
            ViewUtils5.setVisibility(keywordTextView, View.VISIBLE)
            if (hintTextView!!.visibility == View.VISIBLE && keywordTextView!!.visibility == View.VISIBLE){
                hintTextView!!.text = SpannableText(TextBuilder3().append(hintText).content)
                keywordTextView!!.text = SpannableText(TextBuilder3().append(keyword).content)
            }
            val clickListener = View.OnClickListener {
                openSearchPage()
            }
            ViewHelper.bind(keywordTextView, null)
            ViewUtils5.setClickListener(keywordTextView, clickListener)

            // Pads the content by 4.5dp, converted to pixels, in the two non-null slots and sets
            // the divider to GONE.
            if (showDivider) {
                RtlUtils4.setPadding(
                    contentLayout,
                    null,
                    DimensionUtils2.toPx(DpConverter2.toFloat(4.5)),
                    null,
                    DimensionUtils2.toPx(DpConverter2.toFloat(4.5)),
                    false, 21)
                ViewUtils5.updateVisibility(View.GONE, divider)
            }
        }
    }

    /**
     * The empty overrides here and below make these callbacks no-ops for this view.
     */
    override fun onHide() {
    }

    override fun onPause() {
    }

    override fun bindData(hintWord: ClickAction8) {
    }

    override fun onResume() {
    }

    override fun onTimeUpdate(currentDuration: Long?) {
    }

    /**
     * Always false, because the only click handling here is the keyword listener set in init.
     */
    override fun handleEntranceClick(
        params: EntranceParams2,
        callback: Function1<Boolean, Unit>,
    ): Boolean {
        return false
    }

    override fun getEntranceViewType(): EntranceViewType {
        return EntranceViewType.RELATED
    }

    override fun setVisibilityListener(listener: (SearchHintWordModel) -> Unit) {
    }

    fun openSearchPage() {
        // Routes to search on the shop tab as a single tab, sending the keyword as both the query
        // and the hint and tagging the entry as a comment related search.
        val builder = SmartRouter.buildRoute(context, "//search")
            .withParam("in_single_stack", true)
            .withParam("keyword", keyword)
            .withParam("group_id", aweme.aid)
            .withParam("set_hint_by_sug_word", false)
            .withParam("enter_from", enterFrom)
            .withParam("target_tab", SearchTab.SHOP.tabName)
            .withParam("enter_method", "comment_related_search")
            .withParam("root_enter_from_type", EntranceSource.COMMENT_TOP_ANCHOR.value)
            .withParam("single_tab_type", SearchTab.SHOP.tabName)
            .withParam("back_flag", 1)
            .withParam("search_hint_word", keyword)
            .withParam("traffic_source_list", TrafficSourceUtils.buildTrafficSourceList(aweme))
        builder.open()
    }

    override fun setIconBackgroundAlpha(alpha: Int) {
    }

    override fun setIconTintColorRes(@ColorRes Id: Int) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Logs on every attach. Missing impression or group ids become empty strings, and the last
        // value is "1" only for the ecom search page redirect.
        RelatedSearchLogger.logEvent(
            "comment_related_search",
            keyword,
            enterFrom,
            wordId,
            aweme.logPbBean?.imprId ?: "",
            aweme.groupId ?: "",
            if (redirectPageType == EcomPageType.ECOM_SEARCH_PAGE) "1" else "0"
        )
    }
}
