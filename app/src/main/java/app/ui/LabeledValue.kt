/*
 * Pairs a label with a value and prints them as label(value), for example Size(10).
 */
package app.ui

data class LabeledValue
@JvmOverloads
constructor(val label: String, val value: String) {

    override fun toString(): String {
        return "$label($value)"
    }
}
