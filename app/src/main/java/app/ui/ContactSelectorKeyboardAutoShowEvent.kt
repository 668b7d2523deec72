/*
 * Carries a field with only two possible states, null by default or Unit. Two events are equal
 * when both hold the same state.
 */
package app.ui

data class ContactSelectorKeyboardAutoShowEvent(val autoShowKeyboard: Unit? = null)
