/*
 * Zero-argument Kotlin function that builds its text each time invoke runs, using the captured
 * position, source and Aweme. For example, position 3, source "feed" and aid x give "delete legacy
 * at 3 by feed x " with a trailing space.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteLegacyLogMessage extends Lambda<String> implements Function0<String> {
   public final int position;
   public final String source;
   public final Aweme aweme;

   public DeleteLegacyLogMessage(int position, String source, Aweme aweme) {
      super(0);
      this.position = position;
      this.source = source;
      this.aweme = aweme;
   }

   public String invoke() {
      // aweme must be non-null when invoke runs, since getAid is called on it here.
      return StringBuilderUtils.build(
              StringBuilderUtils.newBuilder()
                      .append("delete legacy at ")
                      .append(this.position)
                      .append(" by ")
                      .append(this.source)
                      .append(' ')
                      .append(this.aweme.getAid())
                      .append(' ')
      );
   }
}
