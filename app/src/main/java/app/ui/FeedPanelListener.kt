/*
 * Contract for a panel bound to an Aweme and a T value, driven by prepare, pause, resume, reset,
 * release and unbind calls.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

interface FeedPanelListener<T> {
    fun bindAweme(aweme: Aweme, obj: T)

    fun getType(): PaywallType

    fun pause()

    fun prepare(aweme: Aweme)

    fun release()

    fun reset()

    fun resume()

    fun setDelay(delay: Long)

    fun setListener(listener: () -> Unit)

    fun unbind()
}
