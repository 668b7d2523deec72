/*
 * Pairs a constant type code of zero with a handler callback that accepts any value.
 */
package app.ui

import kotlin.jvm.internal.AwS567S0100000_5

class AddressEditAction(handler: AwS567S0100000_5) {

  @JvmField
  val type: Int = 0

  @JvmField
  val handler: (Any) -> Unit = handler
}
