/*
 * Runs on a pair of degrade levels, first and second, and retunes the presenter's refresh interval
 * and its consumer's consume interval when the levels relate to the critical level. It always
 * returns null, so its whole effect is the writes to the presenter and the message consumer.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.ScalableDowngradeSetting;

import kotlin.jvm.functions.Function1;

public final class RefreshIntervalUpdater implements Function1 {
  public final boolean force;
  public final PublicScreenPresenter owner;

  public RefreshIntervalUpdater(PublicScreenPresenter publicScreenPresenter, boolean z) {
      this.owner = publicScreenPresenter;
      this.force = z;
  }

  @Override
  public final Object invoke(Object obj) {
      PublicScreenPresenter publicScreenPresenter = this.owner;
      boolean z = this.force;
      WidgetPair pairVar = (WidgetPair) obj;
      int secondOrdinal = pairVar.second.ordinal();
      DegradeLevel critical = DegradeLevel.LEVEL_CRITICAL;
      // When the second level is at or below critical by ordinal, the refresh interval comes from
      // the downgrade setting scaled from baseInterval.
      if (secondOrdinal <= critical.ordinal()) {
          publicScreenPresenter.setRefreshInterval(ScalableDowngradeSetting.getPublicScreenRefreshInterval(publicScreenPresenter.baseInterval));
          publicScreenPresenter.currentInterval = publicScreenPresenter.baseInterval;
          publicScreenPresenter.messageConsumer.consumeInterval = publicScreenPresenter.currentInterval;
      } else if (pairVar.first.ordinal() < pairVar.second.ordinal() && pairVar.first.ordinal() <= critical.ordinal()) {
          int i2 = PublicScreenPresenter.getConsumeConfig(publicScreenPresenter.messageConsumer.strategyKey).consumeInterval;
          // When throttled for this force flag, the refresh interval is fixed at 3000 instead of
          // the strategy's configured consume interval.
          if (publicScreenPresenter.isThrottled(z)) {
              publicScreenPresenter.setRefreshInterval(3000);
          } else {
              publicScreenPresenter.setRefreshInterval(i2);
          }
          publicScreenPresenter.currentInterval = publicScreenPresenter.baseInterval;
          publicScreenPresenter.messageConsumer.consumeInterval = publicScreenPresenter.currentInterval;
      }
      return null;
  }
}
