package app.ui

import android.content.Intent
import com.ss.ugc.android.editor.components.base.api.IAlbumService
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AwS535S0100000_8

object AlbumPicker {

    val albumService = LazyFactory.create(AFwS182S0000000_8.`get$arr$`(390))

    fun parseIntentData(
        activity: HostActivity?,
        intent: Intent?,
        index: Int?,
    ): List<*>? {
        return (albumService.value as IAlbumService?)?.parseIntentData(activity, intent, index)
    }

    fun pickCanvasBackground(
        activity: HostActivity?,
        scene: BaseEditScene?,
        canvasFlag: Boolean,
        callback: AwS535S0100000_8,
    ) {
        (albumService.value as IAlbumService?)?.startSelectMedia(
            activity, scene, 3011,
            IntentFilterData(388743680L, 1, null, MediaPickerType.CANVASBG, false, canvasFlag, 1, false, false),
            callback
        )
    }

    fun pickReplaceMedia(
        activity: HostActivity?,
        scene: BaseEditScene?,
        duration: Long,
        replaceFlag: Boolean,
        extraFlag: Boolean,
        function: Function0<Unit>,
    ) {
        (albumService.value as IAlbumService?)?.startSelectMedia(
            activity, scene, 3008,
            IntentFilterData(388743680L, 1, duration, MediaPickerType.REPLACE, replaceFlag, false, 0, extraFlag, false),
            function
        )
    }
}
