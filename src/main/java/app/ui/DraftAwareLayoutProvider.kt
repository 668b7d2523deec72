package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS191S0000000_15

class DraftAwareLayoutProvider : DraftSource {
    var enabled: Boolean = false

    val headerLazy: LazyValue<DraftHeader> = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(435))

    override val header: DraftHeader
        get() = headerLazy.value

    val taskLazy: LazyValue<DraftTask2> = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(436))

    override val task: DraftTask2
        get() = taskLazy.value

    override val layoutIds: Collection<Int>
        get() = listOf(R.layout.caj)

    companion object {
        @JvmStatic
        fun isNotDraft(model: VideoPublishEditModel): Boolean = !model.creativeModel.draftInfoModel.isDraft
    }
}
