/*
 * Holder that creates one RetrofitPronounsService when constructed and returns it from
 * getOperator; release does nothing.
 */
package app.ui;

public final class PronounsOperatorProvider implements OperatorHolder {
   public final RetrofitPronounsService operator = new RetrofitPronounsService();

   @Override
   public final Operator getOperator() {
      return this.operator;
   }

   @Override
   public final void release() {
   }
}
