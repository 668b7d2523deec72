/*
 * Holds a shared atomic counter that starts at zero and two lazy values that both yield zero.
 */
package app.ui

import java.util.concurrent.atomic.AtomicInteger

internal object CounterHolder {

  val counter = AtomicInteger(0)
  val lazyCountA = lazy { 0 }
  val lazyCountB = lazy { 0 }
}
