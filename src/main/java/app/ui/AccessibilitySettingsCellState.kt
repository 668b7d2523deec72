/*
 * Holds the display data for an accessibility row in a settings list, and the same object also
 * serves settings search through SearchableSettingsItem. Every value comes from the constructor
 * and is read back through the interface getters; only key can change later, through setKey.
 * equals, hashCode and toString all cover the same nine fields, including accessibilityItem,
 * eventSink and iconUrl, which have no getter here.
 */
package app.ui

import android.content.Context

class AccessibilitySettingsCellState(
  private val accessibilityItem: AccessibilityItem,
  private val eventSink: (AccessibilityCellEvent) -> Unit,
  private val iconId: CompositionKey?,
  private val titleId: Int?,
  private val iconUrl: String?,
  private val searchIconId: CompositionKey?,
  private val titleValue: String?,
  private val action: (Context, String) -> Unit,
  private var key: String?
) : SettingsCellState, SearchableSettingsItem {
  override fun getTitleId(): Int? = titleId

  override fun getIconId(): CompositionKey? = iconId

  override fun getSearchIconId(): CompositionKey? = searchIconId

  override fun getTitleValue(): String? = titleValue

  override fun getAction(): (Context, String) -> Unit = action

  override fun getKey(): String? = key

  /**
   * key takes part in equals and hashCode, so changing it while the cell sits in a hash-based
   * collection leaves it stored under its old hash.
   */
  override fun setKey(newKey: String?) {
    key = newKey
  }

  override fun equals(other: Any?): Boolean =
    if (this === other) true else other is AccessibilitySettingsCellState &&
        accessibilityItem == other.accessibilityItem &&
        eventSink == other.eventSink &&
        iconId == other.iconId &&
        titleId == other.titleId &&
        iconUrl == other.iconUrl &&
        searchIconId == other.searchIconId &&
        titleValue == other.titleValue &&
        action == other.action &&
        key == other.key

  override fun hashCode(): Int {
    var result = accessibilityItem.hashCode()
    result = result * 31 + eventSink.hashCode()
    // Icon keys contribute their id rather than their hashCode, and any null field contributes 0;
    // for example, a null key turns the running value r into r * 31 + 0, and Int overflow wraps
    // without error.
    result = result * 31 + (iconId?.id ?: 0)
    result = result * 31 + (titleId?.hashCode() ?: 0)
    result = result * 31 + (iconUrl?.hashCode() ?: 0)
    result = result * 31 + (searchIconId?.id ?: 0)
    result = result * 31 + (titleValue?.hashCode() ?: 0)
    result = result * 31 + action.hashCode()
    result = result * 31 + (key?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    StringBuilder().apply {
      append("AccessibilitySettingsCellState(")
      append("accessibilityItem=").append(accessibilityItem)
      append(", eventSink=").append(eventSink)
      append(", iconId=").append(iconId)
      append(", titleId=").append(titleId)
      append(", iconUrl=").append(iconUrl)
      append(", searchIconId=").append(searchIconId)
      append(", titleValue=").append(titleValue)
      append(", action=").append(action)
      append(", key=").append(key)
      append(')')
    }.toString()
}
