/*
 * Defers two companion setFiledValue calls until each lazy value is first read.
 */
package app.ui

class LazyValuePair {
    val primaryValue = LazyFactory2.create { RoundedCornersRunnable.Companion.setFiledValue() }

    val secondaryValue = LazyFactory2.create {
        DialogMessageBuilder.Companion.setFiledValue()
    }
}
