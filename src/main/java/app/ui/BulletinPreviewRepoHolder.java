/*
 * Hands out one BulletinPreviewRepository, created along with the holder, as its operator, and
 * release does nothing.
 */
package app.ui;

public final class BulletinPreviewRepoHolder implements OperatorHolder {
   public final BulletinPreviewRepository repository = new BulletinPreviewRepository();

   @Override
   public final ApiOperator getOperator() {
      return this.repository;
   }

   @Override
   public final void release() {
   }
}
