/*
 * Holds one CashierRiskClient, created together with the provider, and returns it as its operator.
 * The release method does nothing, so the client stays in place.
 */
package app.ui;

public final class CommentOperatorProvider implements OperatorHolder4<Object> {
   public final CashierRiskClient operator = new CashierRiskClient();

   @Override
   public final Operator2 getOperator() {
      return this.operator;
   }

   @Override
   public final void release() {
   }
}
