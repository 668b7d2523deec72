package app.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.click.PoiClickListener
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS200S0000000_22
import kotlin.jvm.internal.AwS549S0100000_22
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EffectDraftEntranceHolder(
    val view: View,
    tag: String,
    val listener: AwemeHolderListener
) : AwemeViewHolder(view) {
    var draft: AwemeDraft? = null
    var keywordCount: Int = 0

    val coverService by lazy(AFwS200S0000000_22.`get$arr$`(679) as () -> Any?)
    val coverView by lazy(AwS549S0100000_22(this, 2880))
    private val countTextView by lazy(AwS549S0100000_22(this, 2879))
    private val scope by lazy(AFwS200S0000000_22.`get$arr$`(680) as () -> Any?)

    init {
        ViewUtils5.setClickListener(PoiClickListener(this, 61), view)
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
            (scope as CoroutineScope).launch(block = EffectDraftEntranceBindCoroutine(queryKeywords, this))
        }

        // 3. 更新数量文本
        keywordCount = newKeywordCount
        if (keywordCount <= 1) {
            (countTextView as TextView).text = (countTextView as View).context.resources.getString(R.string.s6g)
        } else {
            (countTextView as TextView).text = "${(countTextView as View).context.resources.getString(R.string.s6g)}: $keywordCount"
        }
    }

    override fun onViewRecycled() {}
    override fun onReuse() {}
}
