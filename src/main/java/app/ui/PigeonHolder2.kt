/*
 * Pairs a GECPigeon with a conversation component whose lookup through PigeonDependProvider is
 * handed to LazyFactory2.create as a block.
 */
package app.ui

import com.bytedance.tts.pigeon.GECPigeon
import com.bytedance.tts.pigeon.paas.detailpage.component.impl.PigeonConversationComponentApi

class PigeonHolder(
    val pigeon: GECPigeon,
) {
    val conversationComponent: DeferredValue2<PigeonConversationComponentApi?> = LazyFactory2.create {
        PigeonDependProvider.getDepend().getConversationComponent(pigeon)
    }
}
