/*
 * Wraps a ChallengeSugPresenter in a final field for passing around.
 */
package app.ui;

public final class ChallengeSugPresenterHolder {
   public final ChallengeSugPresenter model;

   public ChallengeSugPresenterHolder(ChallengeSugPresenter model) {
      this.model = model;
   }
}
