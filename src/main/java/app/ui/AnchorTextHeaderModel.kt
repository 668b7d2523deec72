/*
 * Refreshes ApplyingAndPreviewTextHeaderChannel with false whenever
 * TextHeaderUsingRichTextChangeChannel changes, running the refresh from the first element of
 * Publisher.interval(50) and keeping each subscription in shapeHolder; onDestroy passes this to
 * VF2 and disposes the bag.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.common.TextHeaderUsingRichTextChangeChannel
import com.bytedance.ies.sdk.datachannel.DataChannel

class AnchorTextHeaderModel(dataChannel: DataChannel?) : AbsTextHeaderMessageChannel(dataChannel) {
    /**
     * Lazy, so the bag is created only when a change arrives or when onDestroy reads value.
     */
    val shapeHolder = lazy { DisposableBag() }

    override fun getLogTag() = "AnchorTextHeaderModel"

    override fun registerListener() {
        dataChannel?.YF2(TextHeaderUsingRichTextChangeChannel::class.java, this) { _ ->
            val updateBroadcast = {
                dataChannel.cd5(ApplyingAndPreviewTextHeaderChannel::class.java).refresh(false)
            }
            Publisher.interval(50).firstElement().subscribe { updateBroadcast() }
                .run {
                    shapeHolder.value.add(this)
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dataChannel?.VF2(this)
        shapeHolder.value.dispose()
    }
}
