/*
 * On each change, fetches the AnchorHostState stored under key and runs block when the state has
 * no host, the filter is an AnchorEventBuilder, or the host is this observer.
 */
package app.ui

import com.ss.android.ugc.aweme.platform.AnchorEventCenter

class AnchorValueObserver(
    val key: String,
    val eventCenter: AnchorEventCenter,
    val excludedType: AnchorHostFilter,
    val block: (AnchorHostState) -> Unit
) : NamedObserver(key) {

    override fun onChanged(value: Any) {
        val event = eventCenter.get(key) as AnchorHostState
        if ((event.host == null || excludedType is AnchorEventBuilder || event.host == this)) {
            block(event)
        }
    }
}
