/*
 * Comment action that copies text to the clipboard: a prefix formatted from the author's nickname,
 * followed by the comment text. The copy goes through a clipboard helper that receives a label,
 * the text, the context and a certificate looked up from the cert provider.
 */
package app.ui;

import android.content.Context;

import com.bytedance.bpea.basics.CertProviderManager;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.lite.R;

public final class CopyCommentClickListener implements CommentClickAction<Comment> {
   public static final CopyCommentClickListener INSTANCE = new CopyCommentClickListener();

   @Override
   public final void onClick(Context context, Comment comment) {
      StringBuilder builder = StringBuilderPool.obtain();
      String nickname;
      // The nickname is empty when the user exists but has no nickname. It is null when the
      // comment or its user is missing. Either value is the only argument to the format resource.
      if (comment != null) {
         User user = comment.getUser();
         if (user != null) {
            nickname = user.getNickname();
            if (nickname == null) {
               nickname = "";
            }
         } else {
            nickname = null;
         }
      } else {
         nickname = null;
      }

      String prefix = context.getString(R.string.copy_comment_author_format, new Object[]{nickname});

      String text;
      // With a null comment, text stays null, and StringBuilder.append writes it as the four
      // characters null.
      if (comment != null) {
         text = comment.getText();
      } else {
         text = null;
      }

      String content = StringBuilderPool.release(builder.append(prefix).append(text));
      ClipboardHelper2.copy("copy_label", content, context, CertProviderManager.INSTANCE.findCert("bpea-221", 1476399116));
   }
}
