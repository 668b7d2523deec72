/*
 * Tells whether an InputHandler differs from KeyboardHiddenState.DEFAULT.
 */
package app.ui

fun InputHandler.isNotDefault(): Boolean {
    return this != InputHandler.KeyboardHiddenState.DEFAULT
}
