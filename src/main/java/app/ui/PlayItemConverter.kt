/*
 * Builds a StreamInfo2 from the item's play URL, local path and play model and hands it to the
 * handler; values that aren't PlayerState14 yield null.
 */
package app.ui

import kotlin.jvm.internal.AwS593S0100000_31

/**
 * [PlayerState14] 转 [StreamInfo2]
 */
class PlayItemConverter : ResultConverter2<PlayerState14, StreamInfo2>{
    override fun convert(handler: AwS593S0100000_31, value: Any?) {
        val item = value as? PlayerState14
        handler.invoke(item?.let {
            StreamInfo2(it.getPlayUrl(), it.getLocalPath(), it.getPlayModel(), 12)
        })
    }
}
