/*
 * Each dispatch enqueues one AwS213S0300000_2 task built from the owner, the host class, this
 * dispatcher and 37.
 */
package app.ui

import kotlin.jvm.internal.AwS213S0300000_2

class RequestDispatcher(
  private val owner: RequestOwner,
  private val host: Class<AssemHost>
) : AssemPreloadTaskBase() {
  override fun dispatch(force: Boolean) {
    enqueue(AwS213S0300000_2(owner, host, this, 37))
  }
}
