/*
 * Holds the inputs that describe a feed interaction area, plus a flag that is computed once.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS538S0100000_11

data class FeedInteractionAreaInfo(
    val context: Context? = null,
    val aweme: Aweme? = null,
    val showingMusicTitle: Boolean = false,
    val showingBottomBar: Boolean = false,
    val hasPlayListPrefix: Boolean = false
) {
    /**
     * The flag is computed on first access and cached. As a body property, it is not part of
     * equals, hashCode or copy.
     */
    private val lazyFlag by lazy {
        AwS538S0100000_11(this, 18).invoke() as Boolean
    }

    val isLazyEnabled: Boolean
        get() = lazyFlag

}
