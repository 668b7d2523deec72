/*
 * Registers the host class with the Assembler by passing RF2 the dispatcher and an
 * AwS564S0100000_2 built from the host and 1063.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import kotlin.jvm.internal.AwS564S0100000_2

class AssemBinder1063 : AssemRegistrar {
  override fun register(
    host: Class<*>,
    requestDispatcher: RequestDispatcher,
    assembler: Assembler
  ) {
    assembler.RF2(requestDispatcher, AwS564S0100000_2(host, 1063))
  }
}
