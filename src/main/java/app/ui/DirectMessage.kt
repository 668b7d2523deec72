/*
 * Holds a profile header and an optional ability host as one bio holder variant.
 */
package app.ui

data class DirectMessage(
  @get:JvmName("getItem")
  val item: ProfileHeader,
  @get:JvmName("getVScope")
  val vScope: AbilityHost? = null
) : ServiceBioBaseHolder() {
  /**
   * Replaces the generated text with the short tag, e.g. DM(item=…, vScope=null).
   */
  override fun toString(): String {
        return buildString {
            append("DM(")
            append("item=").append(item).append(", ")
            append("vScope=").append(vScope)
            append(")")
        }
    }
}
