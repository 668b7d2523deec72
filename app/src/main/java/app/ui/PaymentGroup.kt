/*
 * Optional title and amount text shown by one payment group row.
 */
package app.ui

data class PaymentGroup(val title: String? = null, val amount: String? = null)
