/*
 * Each getOperator call returns a new PoiOperatorImpl bound to this holder and its timing fields.
 * release does nothing.
 */
package app.ui;

public final class PoiOperatorHolder implements OperatorProvider {
   public PoiDeferred deferred;
   public long startTime;
   public long endTime;

   @Override
   public final Operator getOperator() {
       return new PoiOperatorImpl(this);
   }

   @Override
   public final void release() {
   }
}
