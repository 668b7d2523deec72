/*
 * When bound, registers the refresh and load-more handlers with the container's event center under
 * their two event names, passing itself as owner.
 */
package app.ui

import com.google.gson.Gson

class MixMallEventRegistrar() : BaseMixMallPresenter() {
  companion object {
    private val gson: Gson by lazy {
      GsonProvider.getGson()
    }
  }

  override fun onBind() {
    container.eventCenter.addListener("ecMixMallRefresh", TabRefreshHandler(this))
    container.eventCenter.addListener("ecMixMallLoadmore", TabLoadMoreHandler(this))
  }


}
