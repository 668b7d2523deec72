/*
 * List entry for a loading status; both item identity and contents use full equality, with no
 * payload.
 */
package app.ui

data class PoiDetailPostStatusItem(val status: LoadingState) : DiffItem {

  override fun areContentsTheSame(other: DiffItem) = other == this

  override fun areItemTheSame(other: DiffItem) = other == this

  override fun getChangePayload(other: DiffItem): Any? = null
}
