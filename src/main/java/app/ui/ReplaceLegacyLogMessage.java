/*
 * Zero-argument function that, on invoke, builds "replace legacy at <start> <count> by <source> "
 * followed by the printed list of aids from the captured Aweme list and a trailing space.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ReplaceLegacyLogMessage extends ArityLambda implements Function0<String> {
   public final int start;
   public final int count;
   public final String source;
   public final List<Aweme> awemeList;

   public ReplaceLegacyLogMessage(int start, int count, String source, List<? extends Aweme> awemeList) {
      super(0);
      this.start = start;
      this.count = count;
      this.source = source;
      this.awemeList = (List)awemeList;
   }

   public String invoke() {
      StringBuilder builder = new StringBuilder("replace legacy at ").append(this.start).append(' ').append(this.count).append(" by ").append(this.source).append(' ');
      Iterable awemes = this.awemeList;
      Collection aids = new ArrayList(CollectionUtils.sizeOrDefault(awemes, 10));
      Iterator iterator = awemes.iterator();

      // Aids are gathered in list order; awemeList must be non-null, and an empty list prints as
      // [].
      while(iterator.hasNext()) {
         aids.add(((Aweme)iterator.next()).getAid());
      }

      // For example, start 4, count 2, source "feed" and aids a and b give "replace legacy at 4 2
      // by feed [a, b] ".
      return builder.append((List)aids).append(' ').toString();
   }
}
