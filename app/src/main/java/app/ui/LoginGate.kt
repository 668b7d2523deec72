/*
 * Exposes a Boolean flag through delegation to a Field.default lookup that runs once.
 */
package app.ui

object LoginGate {

    val setting: Lazy<Boolean> = lazy { Field.default("ly_homepage_optimize_stubborn_bold_white") }

    val isEnabled by setting
}
