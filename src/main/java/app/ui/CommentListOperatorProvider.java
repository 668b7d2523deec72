/*
 * Keeps one CommentListApi, created with the provider, and always returns that same instance;
 * release does nothing.
 */
package app.ui;

public final class CommentListOperatorProvider implements OperatorHolder4 {
   public final CommentListApi operator = new CommentListApi();

   @Override
   public final ApiOperator getOperator() {
      return this.operator;
   }

   @Override
   public final void release() {
   }
}
