/*
 * Reacts the same way to a draft deletion and to a draft update. It runs the interface's default
 * handling and then sets a new state on the assem's musicDraftVM2, built from identical arguments
 * in both cases.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.music.v2.assem.MusicDraftAssem
import com.ss.android.ugc.aweme.services.draft.IDraftListener
import kotlin.jvm.internal.AwS27S0010000_14

/**
 * Draft listener that forwards draft events to the draft assembly.
 */
class MusicDraftChangeListener(
    val draftAssem: MusicDraftAssem,
) : IDraftListener {
    override fun onDeleted(draft: AwemeDraft) {
        super.onDeleted(draft)
        draftAssem.musicDraftVM2.setState(AwS27S0010000_14(true, 0x28))
    }

    override fun onUpdated(params: IDraftListener.UpdateParams) {
        super.onUpdated(params)
        draftAssem.musicDraftVM2.setState(AwS27S0010000_14(true, 0x28))
    }
}
