/*
 * Owns one PromptHistoryRepository, created with the holder, returns it as the operator, and
 * releases nothing.
 */
package app.ui;

public final class PromptHistoryHolder implements OperatorHolder4 {
   public final PromptHistoryOperator operator = new PromptHistoryRepository();

   @Override
   public final Operator2 getOperator() {
      return this.operator;
   }

   @Override
   public final void release() {
   }
}
