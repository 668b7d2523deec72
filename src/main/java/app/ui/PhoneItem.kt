/*
 * Wraps a profile header as the phone bio holder variant, printed as Phone(item=…).
 */
package app.ui

data class PhoneItem(
  @get:JvmName("getItem")
  val item: ProfileHeader
) : ServiceBioBaseHolder() {
  override fun toString(): String {
        return buildString {
            append("Phone(")
            append("item=").append(item)
            append(")")
        }
    }
}
