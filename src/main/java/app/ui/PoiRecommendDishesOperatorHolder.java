/*
 * Owns one PoiRecommendDishesOperator created together with the holder; getOperator returns it
 * each time, and release does nothing.
 */
package app.ui;

public final class PoiRecommendDishesOperatorHolder implements OperatorHolder4 {
  public final PoiRecommendDishesOperator operator = new PoiRecommendDishesOperator();

  @Override
  public Operator2 getOperator() {
    return (Operator2)this.operator;
  }

  @Override
  public void release() {}
}
