/*
 * Holds a report state, the edit model, and factories for the sticker scene and the music panel as
 * Java fields. The generic factory arguments are cast unchecked to typed Function0 values.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS542S0100000_15

@Suppress("UNCHECKED_CAST")
class EditSessionState2(
    stateHolder: ReportStateImpl,
    sceneFactory: AwS542S0100000_15,
    model: VideoPublishEditModel,
    musicPanelProvider: AwS542S0100000_15
) {

    @JvmField
    val stateHolder: ReportState = stateHolder

    @JvmField
    val sceneFactory: Function0<EditStickerScene3> = sceneFactory as Function0<EditStickerScene3>

    @JvmField
    val model: VideoPublishEditModel = model

    @JvmField
    val musicPanelProvider: Function0<MusicPanelContract2> = musicPanelProvider as Function0<MusicPanelContract2>
}
