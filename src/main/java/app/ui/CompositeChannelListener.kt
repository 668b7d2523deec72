/*
 * Forwards each TakoPageDelegate call to every delegate in the shared list, in list order. Some
 * calls then remove delegates by type, always after forwarding, so a removed delegate still gets
 * that one call. getCurrentState is the only method that ignores the delegates and returns a fixed
 * value.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.ies.sdk.datachannel.DataChannel

object  CompositeChannelListener : TakoPageDelegate {

    /**
     * This list is shared by every caller of the singleton. The loops iterate it directly, so a
     * delegate that adds or removes entries during a forwarded call makes the loop throw
     * ConcurrentModificationException.
     */
    val delegates = ArrayList<TakoPageDelegate>()

    override fun onDestroy() {
        delegates.forEach { delegate -> delegate.onDestroy() }
    }

    override fun refreshContent() {
        delegates.forEach { delegate -> delegate.refreshContent() }
        // List delegates are dropped after their single refresh.
        delegates.removeIf { delegate -> delegate is TakoListDelegate }
    }

    override fun scrollToTop() {
        delegates.forEach { delegate -> delegate.scrollToTop() }
    }

    override fun onPageShow() {
        delegates.forEach { delegate -> delegate.onPageShow() }
    }

    override fun getCurrentState(): CachePolicy4 {
        return CachePolicy4.LONG_TERM
    }

    override fun bindChannel(channel: DataChannel) {
        delegates.forEach { delegate -> delegate.bindChannel(channel) }
    }

    override fun attachFragment(fragment: Fragment, channel: DataChannel) {
        delegates.forEach { delegate -> delegate.attachFragment(fragment, channel) }
    }

    override fun detachFragment(fragment: Fragment, channel: DataChannel) {
        delegates.forEach { delegate -> delegate.detachFragment(fragment, channel) }
    }

    override fun resumeFragment(fragment: Fragment, channel: DataChannel) {
        delegates.forEach { delegate -> delegate.resumeFragment(fragment, channel) }
    }

    override fun setLoading(loading: Boolean) {
        delegates.forEach { delegate -> delegate.setLoading(loading) }
        // Example: with a BaseStateListAssem and a BottomInputAssem registered, setLoading(true)
        // removes only the first, while setLoading(false) removes both, each after it has received
        // the call.
        delegates.removeIf { delegate -> delegate is BaseStateListAssem }
        if (!loading)
            delegates.removeIf { delegate -> delegate is BottomInputAssem }
    }

    override fun setInputEnabled(enabled: Boolean, showAssistants: Boolean) {
        delegates.forEach { delegate -> delegate.setInputEnabled(enabled, showAssistants) }
        // Assistant boxes stay registered while showAssistants is true.
        if (!showAssistants)
            delegates.removeIf { delegate -> delegate is AssistantBoxAssem }
    }

    override fun openPage(pageName: String, pageUrl: String?, pageParams: Map<String, Any>, listener: TakoPageListener?) {
        delegates.forEach { delegate -> delegate.openPage(pageName, pageUrl, pageParams, listener) }
    }
}
