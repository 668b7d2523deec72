/*
 * Provider that turns a ChatIntro found in the prompt context's extra into intro card content; its
 * counts are fixed at 3 maximum, 2 minimum and 4 pending, it declares no types, and it never
 * reports a fake message.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.landing.ChatIntro;
import com.ss.android.ugc.aweme.im.message.content.ChatIntroCardMsgContent;
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

import java.util.Set;

public final class CreatorIntroMsgRule implements InlineMsgProvider {
   @Override
   public final int getMaxCount() {
      return 3;
   }

   @Override
   public final int getMinCount() {
      return 2;
   }

   @Override
   public final int getPendingCount() {
      return 4;
   }

   @Override
   public final Set<Integer> getTypes() {
      return null;
   }

   @Override
   public final boolean isFakeMessage(ChatPromptContext promptContext) {
      return false;
   }

   @Override
   public final void reset() {
   }

   @Override
   public final void bindMessage(ChatPromptContext promptContext, ChatMessage4 message) {
   }

   @Override
   public final FakeMsgContent createFakeContent(ChatPromptContext promptContext) {
      // Any extra that is not a ChatIntro, including null, yields null content.
      Object extra = promptContext.extra;
      if (extra instanceof ChatIntro) {
         ChatIntro intro = (ChatIntro) extra;
         // A null intro text becomes an empty string so the card always gets a non-null body,
         // while the icon is passed as is.
         String content = intro.content;
         return new ChatIntroFakeMsgContent(new ChatIntroCardMsgContent(intro.icon, content == null ? "" : content));
      }
      return null;
   }
}
