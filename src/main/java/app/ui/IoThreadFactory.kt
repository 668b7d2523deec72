/*
 * Produces daemon threads from a lazily created "IO" factory, renaming each one to "IO, " followed
 * by the name the delegate gave it.
 */
package app.ui

import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy
import java.util.concurrent.ThreadFactory

class IoThreadFactory : ThreadFactory {

    companion object {
        val delegate: LazyValue<ThreadFactory> = LazyFactory2.create {
            CachedThreadPool.getThreadFactory("IO")
        }
    }

    override fun newThread(r: Runnable): Thread {
        val thread = delegate.value.newThread(r)
        ThreadMethodProxy.setName(thread, "IO" + ", " + thread.name)
        thread.isDaemon = true
        return thread
    }
}
