/*
 * Contract for a keyed reusable component: a host finds it by comparing getKey, then calls reset
 * and bindTemplate before it changes the component's visibility.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.banner.FcpUiTemplate
import kotlin.jvm.internal.AwS153S1100000_11

public interface FcpAssemBridge {
    public fun getKey(): String
    public fun reset()
    public fun bindTemplate(template: FcpUiTemplate)
    public fun setVisibilityCheck(check: ComponentVisibleCheck)
    public fun bindPrompt(prompt: BasePrompt<*>)
    public fun detach()
    public fun isReady(): Boolean
    public fun setKey(key: String)
    public fun addCallback(callback: AwS153S1100000_11)
}
