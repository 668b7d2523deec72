/*
 * Wraps the IMMessageRequestAPI.instance() result in a DeferredValue2 created by LazyFactory2.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.api.IMMessageRequestAPI

object MessageRequestApiHolder {
  @JvmField
  val api: DeferredValue2<IMMessageRequestAPI> = LazyFactory2.create {
    IMMessageRequestAPI.instance() as IMMessageRequestAPI
  }
}
