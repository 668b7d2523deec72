/*
 * Returns an adaptive prerender task only for a non-null request whose cmd is
 * "cmd_adaptive_prerender", otherwise null.
 */
package app.ui

class AdaptivePrerenderFactory : PrerenderTaskFactory {
    override fun createTask(request: PrerenderRequest?): PrerenderTask? {
        return if (request != null && request.cmd == "cmd_adaptive_prerender") {
            AdaptivePrerenderTask(request)
        } else null
    }
}
