/*
 * No-argument callback that refreshes the captured info-area container each time it is invoked,
 * then returns Unit; it keeps no state besides that container.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.container.info.FeedInfoAreaContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InfoAreaRefresher extends LambdaBase implements Function0 {
  public final FeedInfoAreaContainer container;

  @Override
  public final Object invoke() {
    container.refresh();
    return Unit.INSTANCE;
  }

  public InfoAreaRefresher(FeedInfoAreaContainer container) {
    super(0);
    this.container = container;
  }
}
