/*
 * Implements MaskCard with a single title; equality compares only that title.
 */
package app.ui

data class DateLocationModel(
    val title: CharSequence,
) : MaskCard
