/*
 * RefundErrorInfo variant that sets only subMessageType, passing -1 as its last argument.
 */
package app.ui

data class Pending2(
  override val subMessageType: Int? = null,
) : RefundErrorInfo(null, subMessageType, null, -1)
