/*
 * Keeps the panel host as listener, forwards current-aweme requests to it and builds a lazy value
 * when constructed.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS557S0100000_30

class CaptionAwemeHolder(host: CaptionPanelHostImpl) {
  val listener: CaptionPanelHost = host
  val lazyValue: MutableLazy<*>

  init {
    lazyValue = LazyFactory2.lazy(AwS557S0100000_30(this, 1629))
  }

  fun getCurrentAweme(): Aweme = listener.getAweme()
}
