/*
 * Accepts an activity event only when its activity's class name equals one fixed main-activity
 * name.
 */
package app.ui

object MainActivityPredicate : Predicate2<Any?> {
    override fun test(o: Any?): Boolean {
        // A null activity makes the comparison false.
        if ((o as ActivityEvent).activity?.javaClass?.getName() == "com.ss.android.ugc.aweme.main.MainActivity") {
            return true
        }
        return false
    }
}
