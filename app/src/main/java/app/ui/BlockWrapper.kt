/*
 * Pairs a block value of type Long with a Semaphore that may be null.
 */
package app.ui

import java.util.concurrent.Semaphore

data class BlockWrapper(
  val block: Long,
  val sem: Semaphore?
)
