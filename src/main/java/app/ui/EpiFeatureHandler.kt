/*
 * Turns the server feature map carried by EPI messages or by a Room into a typed value for one
 * DecisionSource, using the string stored under that source's setting key and the supplied parser.
 * handleMessage pushes a parsed value to the source's listeners, while extractValue only returns
 * it from the room snapshot.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.EpiMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.ugc.live.sdk.message.data.IMessage

class EpiFeatureHandler<T>(
    val parser: ValueParser<T>
) : RoomMessageHandler<T, Room> {
    override fun getType(): Int = MessageType2.EPI_MESSAGE.intType

    override fun handleMessage(
        message: IMessage,
        updateLambda: DecisionSource<T>
    ) {
        if (message !is EpiMessage) return
        message.decisions?.let {
            parseFeature(it.serverFeatures, updateLambda)?.let { value ->
                updateLambda.notifyListeners(value)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun extractValue(room: Any, source: ChannelComponent2): Any? {
        // A non-Room argument makes this cast throw ClassCastException.
        room as Room
        val serverFeatures = room.decisions?.serverFeatures
        return parseFeature(serverFeatures, source as DecisionSource<T>)
    }

    fun parseFeature(
        serverFeatures: Map<String, String>?,
        updateLambda: DecisionSource<T>
    ): T? {
        // A missing map or key returns null, so handleMessage then notifies no one.
        val value = serverFeatures?.get(updateLambda.setting.key) ?: return null
        if (updateLambda.setting.key == HotLevelKey.HOT_LEVEL.key) {
            Logger20.info(
                "publicscreen_animation",
                StringBuilderUtils.build(
                    StringBuilderUtils.newStringBuilder()
                        .append("hot_level is ")
                        .append(value)
                )
            )
        }
        return parser.parse(value)
    }
}
