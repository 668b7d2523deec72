/*
 * Wraps a profile header as the email bio holder variant, printed as Email(item=…).
 */
package app.ui

data class EmailItem(
  @get:JvmName("getItem")
  val item: ProfileHeader
) : ServiceBioBaseHolder() {
  override fun toString(): String {
        return buildString {
            append("Email(")
            append("item=").append(item)
            append(")")
        }
    }
}
