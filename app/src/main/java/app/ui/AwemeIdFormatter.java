/*
 * Turns a list of Aweme items into the printed form of their aid values, such as "[a, b]" for aids
 * a and b; a null list gives the text "null", because String.valueOf receives a null reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class AwemeIdFormatter {
   public static final int ZERO = 0;

   public static final String formatAids(List<? extends Aweme> list) {
      Iterable aids = null;
      if (list != null) {
         // This is only a capacity hint; a list passes its own size.
         Collection collected = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            collected.add(((Aweme)iterator.next()).getAid());
         }

         aids = collected;
      }

      return String.valueOf(aids);
   }
}
