/*
 * Hands out a newly built PoiQuizRepository on each getOperator call; release does nothing.
 */
package app.ui;

public final class PoiQuizOperatorProvider implements OperatorHolder4 {
  @Override
  public final Operator2 getOperator() {
    return new PoiQuizRepository();
  }

  @Override
  public final void release() {
  }
}
