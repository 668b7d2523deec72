/*
 * Function1 adapter bound to a StoryViewerPresenter receiver: calling it with a Boolean records
 * whether more sticker data exists, then has the presenter recompute its combined data state and
 * retry the latest load.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmojiSliderStickerDataUpdate extends FunctionReferenceBase implements Function1 {
   public EmojiSliderStickerDataUpdate(Object target) {
      super(1, target, StoryViewerPresenter.class, "emojiSliderStickerDataUpdate", "emojiSliderStickerDataUpdate(Z)V", 0);
   }

   /**
    * Unboxes the Boolean, so a null argument throws NullPointerException, and returns Unit as
    * Kotlin function types require.
    */
   public final Object invoke(Object value) {
      this.invoke(((Boolean)value).booleanValue());
      return Unit.INSTANCE;
   }

   public final void invoke(boolean hasData) {
      StoryViewerPresenter presenter = (StoryViewerPresenter)this.receiver;
      DataState state;
      if (hasData) {
         state = DataState.HAS_DATA;
      } else {
         state = DataState.NO_DATA;
      }

      // Stored first, so the refresh and retry calls below both run after the new value is in
      // place.
      presenter.moreDataState = state;
      presenter.refreshDataState();
      presenter.retryLatestLoad();
   }
}
