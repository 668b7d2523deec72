package app.ui

import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList

// 状态数据类
data class RepostPanelState(
    val unit: Unit = Unit,
    val listData: List<DiffItem2>? = null,
    val curUpvote: UpvoteList? = null,
    val titleState: TitleState2? = TitleState2(),
    val buttonState: ButtonState9 = ButtonState9()
) : ViewState
