/*
 * Supplies a PlaceholderMarker3 operator, and release does nothing. Its companion privately holds
 * a lazily built ApiWrapper2.
 */
package app.ui

class OperatorProvider : OperatorHolder<Any> {
    override val operator: ApiOperator = PlaceholderMarker3()

    override fun release() {
    }

    companion object {
        private val mixVideosCache = lazy { ApiWrapper2() }
    }
}
