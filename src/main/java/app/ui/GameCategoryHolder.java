/*
 * Holds a single GameCategorySource, created with the holder, and returns it as its operator;
 * release does nothing.
 */
package app.ui;

public final class GameCategoryHolder implements OperatorHolder {
   public final GameCategorySource categorySource = new GameCategorySource();

   @Override
   public void release() {
   }

   @Override
   public Operator getOperator() {
      return this.categorySource;
   }
}
