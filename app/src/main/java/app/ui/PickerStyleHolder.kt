/*
 * Holds a lazily computed picker style whose initializer always yields null.
 */
package app.ui

object PickerStyleHolder {

    val pickerStyle: Lazy<Any?> = lazy { null }
}
