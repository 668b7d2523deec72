/*
 * Mutable performance-order settings; onResult defaults to a no-op, and ownerUserId is read when
 * constructed.
 */
package app.ui

class PerformanceSettingsParams : ChannelHolder(){
    var onResult: (LinkListAction, Long) -> Unit = {
            action, id -> }
    var ownerUserId:Long = CohostUtils.getOwnerUserId()
    var performanceOrder:List<Long> = emptyList()
    var iconType: String = IconKey.SWITCH_ICON.value
}
