/*
 * Filters feed items: invoke returns the Aweme when its aid passes StringParser.isNotEmpty, and
 * otherwise returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

public final class AwemeAidFilter implements Function1 {
   @Override
   public final Object invoke(Object t) {
      Aweme aweme = (Aweme)t;
      if (!StringParser.isNotEmpty(aweme != null ? aweme.getAid() : null)) {
         return null;
      }

      return aweme;
   }
}
