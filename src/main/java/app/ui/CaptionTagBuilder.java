/*
 * Builds a comma-separated tag string in a fixed order: the photo translation tag if nonempty,
 * then combine, then the see-translation flag value, then translation_reverse and caption_reverse
 * when their gates allow.
 */
package app.ui;

import java.util.ArrayList;

public final class CaptionTagBuilder {
   public static String buildTagString() {
      ArrayList tags = new ArrayList();
      DeferredValue2 photoTag = PhotoTranslationTag.value;
      if (StringParser.isNotEmpty((String)photoTag.getValue())) {
         tags.add(photoTag.getValue());
      }

      tags.add("combine");
      tags.add(SeeTranslationFlag.value.getValue());
      if (FeedTranslationReverseHolder.isEnabled()) {
         tags.add("translation_reverse");
      }

      if (!FixedCaptionV2Group.isFixedCaptionV2Enabled()) {
         tags.add("caption_reverse");
      }

      // For example, with an empty photo tag, translation reverse off and fixed caption v2 on, the
      // result is combine, a comma, then the flag's value.
      return tags.isEmpty() ? null : ListUtils17.joinToString$default(tags, ",", null, null, null, 62);
   }
}
