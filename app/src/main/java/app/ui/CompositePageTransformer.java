package app.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Applies every added transformer to the same page and position, in insertion order, so later ones
 * overwrite properties set earlier. With none added, it does nothing.
 */
public final class CompositePageTransformer implements PageTransformer2 {
   public final List<PageTransformer2> transformers = new ArrayList<>();

   public CompositePageTransformer() {
   }

   @Override
   public final void transform(View var1, float var2) {
      Iterator var5 = this.transformers.iterator();

      while(var5.hasNext()) {
         ((PageTransformer2)var5.next()).transform(var1, var2);
      }

   }

   public final void addTransformer(PageTransformer2 var1) {
      this.transformers.add(var1);
   }
}
