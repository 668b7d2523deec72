/*
 * Pairs a group number with the setting item registrations in it.
 */
package app.ui

data class GroupUiModel(val group: Int, val items: List<SettingItemRegistration>)
