/*
 * Comment action that restores a comment's original text. It reads the scene from the supplied
 * cell property and looks up that scene's translation cache. If the cache holds an original under
 * the comment's id, it writes that original back with translated set to false, which also posts a
 * translated event.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.comment.model.Comment;

import kotlin.jvm.functions.Function0;

public final class ResetTranslateClickListener implements CommentClickAction<Comment> {
   public final Function0<String> sceneSupplier;

   public ResetTranslateClickListener(CellSceneProperty sceneSupplier) {
      this.sceneSupplier = sceneSupplier;
   }

   @Override
   public final void onClick(Context context, Comment comment) {
      StringBuilderPool.release(StringBuilderPool.obtain().append("onResetTranslateButtonClick: text before reset is ")
            .append(comment != null ? comment.getText() : null).append(", scene is ").append(this.sceneSupplier));
      String scene = this.sceneSupplier.invoke();
      // Nothing is changed when the scene, the comment or the stored original is null.
      if (scene != null) {
         CommentTranslationCache cache = TranslationCacheRegistry.forScene(scene);
         if (comment != null) {
            Comment original = cache.originals.get(comment.getCid());
            if (original != null) {
               cache.updateComment(comment, original, false);
            }
         }
      }
   }
}
