/*
 * Sends each positioned-item event to the main thread, handing the holder, the entity and the
 * position to AwS150S0201000_26.
 */
package app.ui

import kotlin.jvm.internal.AwS150S0201000_26

class PlaybookEntityClickListener(val holder: PlayEntityViewHolder) : PlaybookItemPositionListener {
    override fun onItemPositioned(position: Int, entity: BasePlaybookEntity) {
        runOnMainThread(AwS150S0201000_26(holder, entity, position, 0))
    }
}
