/*
 * Mutable slide flags, progress and index (initially -1), plus a fixed Int predicate.
 */
package app.ui

class CarouselSlideState(rule: Function1<Int, Boolean>) {
    var isReady = false

    var index = -1

    var isVisible = false

    var progress = 0

    val predicate: Function1<Int, Boolean> = rule
}
