/*
 * Carries one nullable shipping text string for delivery pre-order display.
 */
package app.ui

data class DeliveryPreOrderShippingVO(
  val shippingText: String?
)
