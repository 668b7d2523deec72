/*
 * Layout modifier base whose four mapping methods each pass the value straight to one resolve
 * method of the given source, ignoring the measure scope; being final, subclasses cannot change
 * them.
 */
package app.ui;

public abstract class IndexMapperBase extends ModifierNodeType implements LayoutModifier {
   @Override
   public final int mapFirst(IntrinsicMeasureScope scope, IndexSource source, int value) {
      return source.resolveNext(value);
   }

   @Override
   public final int mapLast(IntrinsicMeasureScope scope, IndexSource source, int value) {
      return source.resolveLast(value);
   }

   @Override
   public final int mapNext(IntrinsicMeasureScope scope, IndexSource source, int value) {
      return source.resolveFirst(value);
   }

   @Override
   public final int mapPrevious(IntrinsicMeasureScope scope, IndexSource source, int value) {
      return source.resolvePrevious(value);
   }
}
