/*
 * Function1 adapter bound to a StoryViewerPresenter: calling it with a Boolean records whether the
 * latest interactive-sticker data exists, refreshes the presenter's combined state, may set a
 * sticker timeout, and then retries the latest load.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InteractiveStickerDataUpdate extends FunctionReferenceBase implements Function1 {
   public InteractiveStickerDataUpdate(Object target) {
      super(1, target, StoryViewerPresenter.class, "interactiveStickerDataUpdate", "interactiveStickerDataUpdate(Z)V", 0);
   }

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

      presenter.latestDataState = state;
      presenter.refreshDataState();
      // Fires only when latest data exists while cached data has none. Example: latest HAS_DATA
      // and cached NO_DATA sets a timeout of 4 on the controller from moreLoader; latest NO_DATA
      // skips it.
      if (presenter.latestDataState == DataState.HAS_DATA && presenter.cachedDataState == DataState.NO_DATA) {
         StickerController3 controller = (StickerController3)presenter.moreLoader.getValue();
         controller.setStickerTimeout(4L);
      }

      presenter.retryLatestLoad();
   }
}
