package app.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.click.PoiClickHandler2
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS200S0000000_22
import kotlin.jvm.internal.AwS549S0100000_22
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DraftEntranceHolder(
    view: View,
    tag: String,
    val listener: AwemeHolderListener
) : AwemeViewHolder(view) {
    var draft: AwemeDraft? = null

    var keywordCount: Int = 0
    val coverService by lazy(AFwS200S0000000_22.`get$arr$`(692) as () -> Any?)
    val coverView by lazy(AwS549S0100000_22(this, 2890))
    private val legacyCountTextView by lazy(AwS549S0100000_22(this, 2888))
    private val countTextView by lazy(AwS549S0100000_22(this, 2889))
    private val scope by lazy(AFwS200S0000000_22.`get$arr$`(693) as () -> Any?)

    init {
        ViewUtils5.setClickListener(PoiClickHandler2(this, view, 47), view)
    }

    fun currentCountTextView(): TextView {
        return if (DetailPageStyleFlag.isDetailPageStyleAdjusted()) {
            countTextView as TextView
        } else {
            legacyCountTextView as TextView
        }
    }

    override fun bindData(
        aweme: Aweme?,
        position: Int,
        isBackPlay: Boolean,
        extra: Bundle?
    ) {
        this.aweme = aweme
        if (aweme !is EffectAwemeItem) return

        // 1. 从模型中读取关键词、数量与更新标记
        val queryKeywords = aweme.queryKeywords
        val newKeywordCount = aweme.count
        val needRefresh = aweme.shouldUpdate
        
        // 消费掉更新标记
        aweme.shouldUpdate = false

        // 2. 如果之前没获取到草稿，或者模型标记需要更新，则发起查询
        if (draft == null || needRefresh) {
            (scope as CoroutineScope).launch(block = DraftEntranceBindCoroutine(queryKeywords, this))
        }

        // 3. 更新数量文本
        keywordCount = newKeywordCount
        
        if (keywordCount > 1) {
            currentCountTextView().text = "${currentCountTextView().context.resources.getString(R.string.s6g)}: $keywordCount"
        } else {
            currentCountTextView().text = "${currentCountTextView().context.resources.getString(R.string.s6g)}"
        }

        if (DetailPageStyleFlag.isDetailPageStyleAdjusted()) {
            ViewUtils5.setVisibility(countTextView as TextView, View.VISIBLE)
            ViewUtils5.setVisibility(legacyCountTextView as TextView, View.GONE)
        }
    }

    override fun onViewRecycled() {}
    override fun onReuse() {}
}
