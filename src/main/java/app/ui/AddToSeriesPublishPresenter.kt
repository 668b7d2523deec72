/*
 * Presents the add-to-series cell, whose tap does nothing. On show it observes the low-free-space
 * alarm and resets the model's series flag whenever the alarm is not true.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

internal class AddToSeriesPublishPresenter(
  diContainer: DiContainer,
) : PublishComponent(diContainer) {
  override val cellType: CellKey = AnchorTypes.ADD_TO_SERIES
  override val displayStyle: PublishPolicy = PublishPolicy.DEFAULT

  val model by DiProvider.provide<VideoPublishEditModel>(this.diContainer)
  val fragmentActivity by DiProvider.provide<FragmentActivity>(this.diContainer)

  override val actionsProvider: () -> DisclosureCellPublishOptionState = { DisclosureCellPublishOptionState() }
  override val cellActions: DisclosureCellPublishOptionActions = DisclosureCellPublishOptionActions({ }, null)

  override fun onShow() {
    LiveDataHolder.LowFreeSpaceAlarm.observe(this) {
      // A false or null value falls through to the reset; only true leaves isAddToSeries as it is.
      if (it == true) return@observe
      if (model.isAddToSeries == true) {
        model.isAddToSeries = false
      }
    }
  }
}
