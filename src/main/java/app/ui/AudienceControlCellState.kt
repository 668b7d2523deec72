/*
 * Describes the audience control row in settings. Callers supply only the title resource, a click
 * handler used as the event sink, and the action, while both icons are fixed and iconUrl and
 * titleValue stay null. The getters feed the settings list and search, and key starts null and
 * changes only through setKey. Equality, hashing and text output cover all eight stored fields.
 */
package app.ui

import android.content.Context

class AudienceControlCellState(
  private val titleId: Int?,
  eventSink: AudienceControlClickAction,
  private val action: (Context, String) -> Unit
) : SettingsCellState, SearchableSettingsItem {
  /**
   * Stored under the function type, which compiles only because AudienceControlClickAction is a
   * subtype of (AudienceControlCellEvent) -> Unit.
   */
  private val eventSink: (AudienceControlCellEvent) -> Unit = eventSink

  private val iconId: CompositionKey? = SettingsIcons.twoPersonLargeFill

  private val iconUrl: String? = null

  private val searchIconId: CompositionKey? = SettingsIcons.twoPerson

  private val titleValue: String? = null

  /**
   * Starts null, and because it enters equals and hashCode, each setKey call changes both results.
   */
  private var key: String? = null

  override fun getTitleId(): Int? = titleId

  override fun getIconId(): CompositionKey? = iconId

  override fun getSearchIconId(): CompositionKey? = searchIconId

  override fun getTitleValue(): String? = titleValue

  override fun getAction(): (Context, String) -> Unit = action

  override fun getKey(): String? = key

  override fun setKey(newKey: String?) {
    key = newKey
  }

  override fun equals(other: Any?): Boolean =
    if (this === other) true else other is AudienceControlCellState &&
        eventSink == other.eventSink &&
        iconId == other.iconId &&
        titleId == other.titleId &&
        iconUrl == other.iconUrl &&
        searchIconId == other.searchIconId &&
        titleValue == other.titleValue &&
        action == other.action &&
        key == other.key

  /**
   * Fields are folded in the same order that equals checks them, and nullable icon keys add their
   * id or 0.
   */
  override fun hashCode(): Int {
    var result = eventSink.hashCode()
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
      append("AudienceControlCellState(")
      append("eventSink=").append(eventSink)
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
