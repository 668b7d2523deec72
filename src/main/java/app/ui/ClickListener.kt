/*
 * Holds two mutable click callbacks, each defaulting to a no-op lambda.
 */
package app.ui

data class ClickListener(
    var clickConfirm: () -> Unit = {},
    var clickClose: () -> Unit = {}
)
