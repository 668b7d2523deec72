/*
 * A chat list lifecycle hook whose only work is in prepare; the start, stop, bind and unbind
 * callbacks do nothing.
 */
package app.ui

class AcrossPageDataCachePlugin : ChatListLifecycle {
    private val name = "across_page_data_cache_plugin"
    override val tag: String get() = name

    override fun prepare(q: ChatPageContext) {
        // The restore is handed to the dispatcher as a block, so the dispatcher decides when and
        // where it runs for q.
        ChatListActorDispatcher.dispatchFor(q) {
            AcrossPageCacheController.restore(q)
        }
    }

    override fun onStop() {}

    override fun onStart() {}

    override fun bind(q: ChatPageContext) {}

    override fun unbind(q: ChatPageContext) {}
}
