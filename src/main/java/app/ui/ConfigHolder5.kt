/*
 * Holds a value created through LazyFactory2.createLazy from the ToggleController class.
 */
package app.ui

class ConfigHolder5 {
    val value = LazyFactory2.createLazy { ToggleController::class.java }
}
