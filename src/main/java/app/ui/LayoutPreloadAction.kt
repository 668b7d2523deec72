/*
 * Adapts a six-argument call to ILayoutPreloadService.loadLayoutFiles, forwarding each argument
 * unchanged; when pluggableSpi yields no service it returns null, so callers must treat null as no
 * preloaded layout.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadService

class LayoutPreloadAction: Function6<String?, Context?, LayoutInflater?, Int, ViewGroup?, Boolean, Any?> {
  override fun invoke(value1: String?, value2: Context?, value3: LayoutInflater?, value4: Int, value5: ViewGroup?, value6: Boolean): Any? {
    val service = pluggableSpi(ILayoutPreloadService::class.java)
    if (service != null) {
      return service.loadLayoutFiles(value1, value2, value3, value4, value5, value6)
    } else {
      return null
    }
  }
}
