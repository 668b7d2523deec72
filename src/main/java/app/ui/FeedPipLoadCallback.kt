/*
 * Takes feed load results into a FeedPipViewModel. A non-empty success replaces the aweme list and
 * rebuilds the play list. It then moves one position forward and publishes that aweme. An empty
 * success, or onEmpty, marks that no more data exists, and an error sets LOAD_ERROR.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.pipfeed.vm.shared.FeedPipViewModel
import kotlin.jvm.internal.AwS397S0200000_3

class FeedPipLoadCallback(val model: FeedPipViewModel) : FeedLoadCallback {
  override fun onSuccess(list: List<Aweme>, hasMore: Boolean) {
    model.loadState.setValue(FeedLoadState.SUCCEED)
    if (list.isEmpty()) {
      model.hasMore = false
      model.hasMoreData.setValue(false)
    } else {
      (model.awemeList as ArrayList<Aweme>).clear()
      (model.awemeList as ArrayList<Aweme>).addAll(list)
      model.updatePlayList(list)

      // Returns when no next item exists: with a play list of size 3 and playPosition 2, 3 <= 3,
      // so nothing moves, hasMore is not updated and nothing is logged.
      if ((model.getPlayList() as ArrayList<Aweme>).size <= model.playPosition + 1) return

      model.playListData.setValue(model.getPlayList())
      model.moveToPosition(model.playPosition + 1)
      model.currentAweme.setValue(ListProtector.get(model.getPlayList(), model.playPosition))
      // Set only on the path that moves forward; hasMoreData is not updated here.
      model.hasMore = hasMore
    }
    model.logger.infoLazy(AwS397S0200000_3(model, list, 16))
  }

  override fun onError(e: Exception) {
    model.loadState.setValue(FeedLoadState.LOAD_ERROR)
    model.logger.error("onError", e)
  }

  override fun onEmpty() {
    model.loadState.setValue(FeedLoadState.SUCCEED)
    model.hasMore = false
    model.hasMoreData.setValue(false)
    model.logger.info("[onEmpty]")
  }
}
