/*
 * Describes the family pairing row in settings with a fixed title resource and fixed icons, taking
 * only an event sink and the action from the caller. The getters supply the list and search views,
 * and key is the only mutable field; it starts null. Icons and title come from the same
 * expressions in every instance, so equality between two of these cells in practice turns on
 * eventSink, action and key.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R

class FamilyPairingCellState(
  eventSink: FamilyPairingEventSink,
  private val action: (Context, String) -> Unit
) : SettingsCellState, SearchableSettingsItem {
  /**
   * The constructor's FamilyPairingEventSink is kept as the function type, which requires it to be
   * a subtype of (FamilyPairingCellEvent) -> Unit.
   */
  private val eventSink: (FamilyPairingCellEvent) -> Unit = eventSink

  private val iconId: CompositionKey = SettingsIcons.personVerified

  private val titleId: Int = R.string.a29

  private val iconUrl: String? = null

  private val searchIconId: CompositionKey? = SettingsIcons.family

  private val titleValue: String? = null

  private var key: String? = null

  override fun getTitleId(): Int = titleId

  override fun getIconId(): CompositionKey = iconId

  override fun getSearchIconId(): CompositionKey? = searchIconId

  override fun getTitleValue(): String? = titleValue

  override fun getAction(): (Context, String) -> Unit = action

  override fun getKey(): String? = key

  override fun setKey(newKey: String?) {
    key = newKey
  }

  override fun equals(other: Any?): Boolean =
    if (this === other) true else other is FamilyPairingCellState &&
        eventSink == other.eventSink &&
        iconId == other.iconId &&
        titleId == other.titleId &&
        iconUrl == other.iconUrl &&
        searchIconId == other.searchIconId &&
        titleValue == other.titleValue &&
        action == other.action &&
        key == other.key

  override fun hashCode(): Int {
    var result = eventSink.hashCode()
    // iconId and titleId are non-null here, so they are added directly with no 0 fallback, and an
    // Int contributes its own value.
    result = result * 31 + iconId.id
    result = result * 31 + titleId
    result = result * 31 + (iconUrl?.hashCode() ?: 0)
    result = result * 31 + (searchIconId?.id ?: 0)
    result = result * 31 + (titleValue?.hashCode() ?: 0)
    result = result * 31 + action.hashCode()
    result = result * 31 + (key?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    StringBuilder().apply {
      append("FamilyPairingCellState(")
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
