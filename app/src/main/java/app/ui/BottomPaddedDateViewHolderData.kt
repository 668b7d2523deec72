/*
 * Describes a date row with a bottom padding for a diffed list; contents match only when all four
 * fields are equal, including the padding provider.
 */
package app.ui

data class BottomPaddedDateViewHolderData(
  val createdAt: Long,
  val formattedTimestamp: String?,
  val isLastUnread: Boolean,
  val bottomPadding: PaddingProvider,
) : DiffItem {

  override fun getChangePayload(other: DiffItem): Any? {
    return null
  }

  /**
   * Any two instances count as the same item, whatever their timestamps.
   */
  override fun areItemTheSame(other: DiffItem): Boolean {
    return other is BottomPaddedDateViewHolderData
  }

  override fun areContentsTheSame(other: DiffItem): Boolean {
    return other == this
  }

  // Reports itself under the DateViewHolderData name.
  override fun toString(): String {
    return "DateViewHolderData(createdAt=$createdAt, formattedTimestamp=$formattedTimestamp, isLastUnread=$isLastUnread, bottomPadding=$bottomPadding)"
  }
}
