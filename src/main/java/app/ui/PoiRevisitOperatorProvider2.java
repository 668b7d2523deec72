/*
 * Builds one PoiRevisitOperator per provider instance and returns that same object from every
 * getOperator call; release leaves it untouched.
 */
package app.ui;

public final class PoiRevisitOperatorProvider2 implements OperatorHolder4 {
  public final PoiRevisitOperator operator = new PoiRevisitOperator();

  @Override
  public final Operator2 getOperator() {
    return this.operator;
  }

  @Override
  public final void release() {
  }
}
