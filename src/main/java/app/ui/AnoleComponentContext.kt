/*
 * Exposes the host presenter's aweme and context through AwemeContext, each getter returning the
 * value of a LazyDelegates wrapper around a read of the host.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme

class AnoleComponentContext(
    host: SearchAdAnolePresenter
) : AwemeContext {

    val awemeLazy = LazyDelegates.create { host.aweme }
    val contextLazy = LazyDelegates.create { host.context }

    override fun getAweme(): Aweme? = awemeLazy.value

    override fun getContext(): Context? = contextLazy.value
}
