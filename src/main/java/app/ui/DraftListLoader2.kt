package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS211S0000000_30

class DraftListLoader2 : DraftFeedParams {
    private val repository: UserInfo7 by LazyFactory2.createValue(AFwS211S0000000_30.`get$arr$`(496))

    override fun getDraftRepository(): UserInfo7 = repository

    override suspend fun getDrafts(): List<VideoPublishEditModel> {
        val drafts = CursorUtils.query(
            DraftListQuerySqlParams(
                sortStrategy = DraftBoxNavState.LAST_SAVE_TIME,
                currentUser = true
            )
        )
        return drafts.map { draft ->
            EditModelFactory("AwemeDraftViewHolder")
            val editModel = EditModelFactory.createEditModel(draft, false)
            editModel
        }
    }
}
