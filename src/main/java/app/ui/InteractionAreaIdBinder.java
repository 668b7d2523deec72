/*
 * Configures a ReusedContentAssemBinder to use the container's info-area container as its
 * component, with a fixed view id.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.container.interaction.FeedInteractionAreaContainer;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InteractionAreaIdBinder extends LambdaBase implements
                                                              Function1 {
  public final FeedInteractionAreaContainer container;

  @Override
  public final Object invoke(Object arg0) {
    ReusedContentAssemBinder ppi = (ReusedContentAssemBinder) arg0;
    // The field is read on every invoke, so its current value, even null, is what gets copied.
    ppi.component = container.infoAreaContainer;
    ppi.viewId = R.id.bd1;
    return Unit.INSTANCE;
  }

  public InteractionAreaIdBinder(FeedInteractionAreaContainer
                                     container) {
    super(1);
    this.container = container;
  }
}
