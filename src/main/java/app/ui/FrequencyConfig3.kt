/*
 * Exposes one fixed Config array, also wrapped through LazyFactory.create.
 */
package app.ui

import com.ss.android.ugc.aweme.notification.frequency.Config

object FrequencyConfig3 {
  val configs: Array<Config> = arrayOf(
      Config(2, 100)
  )
  val lazyArray = LazyFactory.create {
    configs
  }
}
