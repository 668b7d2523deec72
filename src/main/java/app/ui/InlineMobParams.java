/*
 * Adds inline-content entries to the base analytics values: inline_content_id, an inline_style
 * fixed to the constant cover_number, and optionally index and words_pos. They are appended after
 * the five base entries, in that order.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;

import java.util.ArrayList;

public final class InlineMobParams extends BaseMobParams {
   public static final DelegatedPropertyRef<Object>[] PROPERTIES = new DelegatedPropertyRef[]{new PropertyGetterReference(InlineMobParams.class, "inlineContentId", "getInlineContentId()Ljava/lang/String;", 0), new PropertyGetterReference(InlineMobParams.class, "inlineStyle", "getInlineStyle()Ljava/lang/String;", 0), new PropertyReferenceBase(InlineMobParams.class, "index", "<v#0>", 0), new PropertyReferenceBase(InlineMobParams.class, "wordsPos", "<v#1>", 0)};
   
   public InlineMobParams(String messageId, TakoEnterParams enterParams, String inlineContentId, Integer index, Integer wordsPos) {
      super(messageId, enterParams);
      ((ArrayList)this.mutableValues).add(new MutableValueDelegate<String>(inlineContentId, "inline_content_id"));
      ((ArrayList)this.mutableValues).add(new MutableValueDelegate<String>("cover_number", "inline_style"));
      // A null index or wordsPos adds no entry at all, rather than an entry holding null.
      if (index != null) {
         int indexValue = index;
         // index is stored as its decimal string, so 3 becomes "3", while words_pos keeps the
         // Integer itself.
         MutableValueDelegate idx = new MutableValueDelegate<String>(String.valueOf(indexValue), "index");
         ((ArrayList)this.mutableValues).add(idx);
      }
      
      if (wordsPos != null) {
         MutableValueDelegate<Integer> wordsPosValue = new MutableValueDelegate<Integer>(wordsPos, "words_pos");
         ((ArrayList)this.mutableValues).add(wordsPosValue);
      }
   }
}
