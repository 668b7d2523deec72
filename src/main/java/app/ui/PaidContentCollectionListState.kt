package app.ui

import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.model.PaidCollectionListResponse

/**
 * 付费内容所在的合集列表页面 State.
 */
data class PaidContentCollectionListState(
    val response: PaidCollectionListResponse? = null,
    override val listState: AssemListState<PaidContentCollectionItem> = AssemListState(),
    // key: item对应的collectionId, value: collection的详细数据
    val multiSelectPromoteMap: Map<Long, CollectionDetailModel> = emptyMap(),
    // 显示Toast消息
    val showToast: OneShot<Unit>? = null,
    // 是否可以添加
    val addButtonEnabled: Boolean? = false
) : ExtendedListContract<PaidContentCollectionListState, PaidContentCollectionItem>
