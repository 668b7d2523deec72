/*
 * Per-scene store of original and translated comments, each in a map keyed by string, plus every
 * live-data key it has handed out. getLiveData builds the key commerce_comment_ followed by the
 * comment id and fetches the shared live data for that key. updateComment rewrites a comment in
 * place and then posts a translated event to that live data, so observers see the new text.
 */
package app.ui;

import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;
import com.ss.android.ugc.aweme.comment.model.Comment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class CommentTranslationCache {
   public static final HashMap<String, CommentTranslationCache> cacheByScene = new HashMap<>();
   public final Map<String, Comment> originals = new LinkedHashMap<>();
   public final Map<String, Comment> translations = new LinkedHashMap<>();
   public final Set<String> keys = new LinkedHashSet<>();

   public final NextLiveData<CommentStateEvent> getLiveData(String cid) {
      String key = StringBuilderPool.release(StringBuilderPool.obtain().append("commerce_comment_").append(cid));
      // keys is a LinkedHashSet, so asking again for the same id adds no duplicate and the
      // first-request order is kept.
      this.keys.add(key);
      return LiveDataCacheHolder.INSTANCE.getLiveData(key);
   }

   public final void updateComment(Comment comment, Comment source, boolean translated) {
      comment.setTranslated(translated);
      // Example: a reset passes the stored original as source with translated false, so the
      // comment shows its original text again.
      comment.setText(source.getText());
      this.getLiveData(comment.getCid()).setValue(new CommentTranslatedEvent(comment));
   }
}
