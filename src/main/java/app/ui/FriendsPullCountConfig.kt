/*
 * Holds one ApiWrapper2, built once on first access of lazyValue.
 */
package app.ui

object FriendsPullCountConfig {

    val lazyValue = lazy { ApiWrapper2() }
}
