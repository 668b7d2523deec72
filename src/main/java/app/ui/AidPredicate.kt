/*
 * Tests items by aid: each is cast to ExplorePostItem, and a null aweme never matches.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExplorePostItem
import java.util.function.Predicate

class AidPredicate<T>(val aid: String) : Predicate<T> {
    override fun test(t: T): Boolean {
        return (t as ExplorePostItem).aweme?.aid == this.aid
    }
}
