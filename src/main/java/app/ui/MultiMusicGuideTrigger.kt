package app.ui

import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS254S0300000_8
import kotlin.jvm.internal.AwS402S0200000_8

class MultiMusicGuideTrigger(
    private val session: EditorContext2,
    private val owner: LifecycleOwner
) : GuideBinder {

    override fun createCondition(): (BottomPanelItem) -> Boolean {
        return AFwS230S0000000_8.`get$arr$`(29)
    }

    override fun bind(lifecycle: EditorProInitApi, callback: AwS402S0200000_8) {
        if (ExperimentHelper2.isFlagShown("multi_music_guide_has_shown_in_root")) {
            return
        }
        MainHandlerUtils.post(AwS254S0300000_8(lifecycle, this, callback, 1))
    }
}
