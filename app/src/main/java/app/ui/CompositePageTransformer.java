/*
 * Applies a page transform by passing the same page and position to each registered
 * PageTransformer2 in the order they were added. A transformer added twice runs twice.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositePageTransformer implements PageTransformer2 {
   public final List<PageTransformer2> transformers = new ArrayList<>();

   public CompositePageTransformer() {
   }

   @Override
   public final void transform(View page, float position) {
      Iterator iterator = this.transformers.iterator();

      while(iterator.hasNext()) {
         ((PageTransformer2)iterator.next()).transform(page, position);
      }

   }

   /**
    * Appends to the end of the list, so a transformer added later runs after the ones already
    * registered.
    */
   public final void addTransformer(PageTransformer2 transformer) {
      this.transformers.add(transformer);
   }
}
