package app.ui;

/**
 * The header at position 0 spans the full spanCount. Content items take one column each.
 */
public final class FixedSpanCountProvider extends SpanSizeLookup3 {
   public final int spanCount;

   public FixedSpanCountProvider(int spanCount) {
      this.spanCount = spanCount;
   }

   @Override
   public final int getSpanSize(int position) {
      return position == 0 ? this.spanCount : 1;
   }
}
