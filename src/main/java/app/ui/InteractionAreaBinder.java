/*
 * Assembler callback that binds the interaction-area container as a content assem, configured by
 * an InteractionAreaIdBinder built from the same container.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.feed.platform.container.interaction.FeedInteractionAreaContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InteractionAreaBinder extends LambdaBase implements
                                                            Function1 {
  public final FeedInteractionAreaContainer container;

  @Override
  public final Object invoke(Object arg0) {
    Assembler assembler = (Assembler) arg0;
    // The id binder reads infoAreaContainer only when it runs, not when it is created here.
    assembler.bindContentAssem(container,
        new InteractionAreaIdBinder(container));
    return Unit.INSTANCE;
  }

  public InteractionAreaBinder(FeedInteractionAreaContainer container) {
    super(1);
    this.container = container;
  }
}
