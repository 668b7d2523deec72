/*
 * Applies fold-release settings delivered to a strategy listener to every fold controller
 * registered for this channel in publicScreenService. Only onMessage does work: it reads the
 * payload as a FoldMessageReleaseConfig, stores it on each controller and rebuilds that
 * controller's foldReleaseMap from the config's message params. When the payload is missing or of
 * another type, each controller gets null and an emptied map. The other callbacks are empty.
 */
package app.ui

import com.bytedance.android.live.publicscreen.impl.PublicScreenService
import com.bytedance.android.live.publicscreen.impl.model.FoldMessageReleaseConfig
import com.bytedance.android.live.publicscreen.impl.model.FoldMessageReleaseParam
import com.bytedance.ies.sdk.datachannel.DataChannel

class FoldConfigHandler(
    private val publicScreenService: PublicScreenService,
    private val channel: DataChannel
) : StrategyCenterListener {

    override fun onStart() {}

    override fun onSceneResult(scene: PSPScene, result: CallResult) {}

    override fun onMessage(pair: KeyValuePair3) {
        val foldMessageReleaseConfig = pair.payload?.data as? FoldMessageReleaseConfig
        // Controllers are looked up by this channel's id; with no registered set nothing happens.
        val set = publicScreenService.foldControllers[getChannelId(channel)]
        set?.forEach {
            it.foldReleaseConfig = foldMessageReleaseConfig
            if (foldMessageReleaseConfig == null) {
                it.foldReleaseMap.clear()
                return@forEach
            }
            // 按消息类型（社交消息再加上 action）建立释放参数表
            val hashMap = mutableMapOf<String, Pair<Int, Int>>()
            // Social messages are keyed by type plus action, so each action gets its own priority
            // and release count; other types use the type alone, and a later param with the same
            // key replaces an earlier one.
            foldMessageReleaseConfig.msgParams.forEach { messageParam: FoldMessageReleaseParam ->
                if (messageParam.msgType == MessageType2.SOCIAL.wsMethod) {
                    val key = newBuilder()
                        .append(messageParam.msgType)
                        .append(messageParam.action)
                        .toKey()
                    hashMap[key] = Pair(
                        messageParam.priority,
                        messageParam.releaseCount
                    )
                } else {
                    hashMap[messageParam.msgType] =
                        Pair(messageParam.priority, messageParam.releaseCount)
                }
            }
            it.foldReleaseMap = hashMap
        }
    }


    override fun onFailure(sceneKey: String, error: FailResult) {}

    override fun onStop() {}

}
