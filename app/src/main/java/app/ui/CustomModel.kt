/*
 * Named number; value is mutable and takes part in equals and hashCode.
 */
package app.ui

data class CustomModel(val name: String, var value: Double)
