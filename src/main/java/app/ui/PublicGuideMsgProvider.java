/*
 * Fake inline message provider for message type 7. isFakeMessage consults the explain state store
 * and the current user's friend status, buildContent makes text with a {{s_setPublic}} placeholder
 * plus a template, and bindMessage records in the store that GUIDE_SET_PUBLIC was shown for the
 * conversation. Count hooks return fixed values: minimum 1, maximum 3, pending 1.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgTemplate;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.Reference;
import java.util.Collections;
import java.util.Set;

public final class PublicGuideMsgProvider implements FakeMessageTracker {
   public final Set<Integer> supportedTypes = Collections.singleton(7);

   @Override
   public final FakeMsgContent buildContent(PromptContext promptContext) {
      Reference contextRef = promptContext.contextRef;
      // The Context is held through a Reference; if the reference is null or cleared, null is
      // returned and no content is built.
      if (contextRef != null) {
         Context context = (Context) contextRef.get();
         if (context != null) {
            String text = context.getString(R.string.dxq, "{{s_setPublic}}");
            // The template key s_setPublic is the placeholder name from text without its braces.
            FakeInlineMsgTemplate template = new FakeInlineMsgTemplate("s_setPublic", context.getString(R.string.dxr), null, 41, null);
            return new FakeInlineMsgContent(4065, text, Collections.singletonList(template), null, 8, null);
         }
      }
      return null;
   }

   @Override
   public final Set<Integer> getSupportedTypes() {
      return this.supportedTypes;
   }

   @Override
   public final int getMaxCount() {
      return 3;
   }

   @Override
   public final int getMinCount() {
      return 1;
   }

   @Override
   public final int getPendingCount() {
      return 1;
   }

   @Override
   public final void bindMessage(PromptContext promptContext, ChatMessage message) {
      // Nothing is recorded unless both the session info and its conversation ID are present.
      SessionInfo info = promptContext.sessionExtras.get(SessionInfoKey.INSTANCE);
      if (info != null) {
         String conversationId = info.getConversationId();
         if (conversationId != null) {
            IMAlveVexApiProvider.get().getStateStore().recordOptionShown(ExplainType.GUIDE_SET_PUBLIC, conversationId);
         }
      }
   }

   @Override
   public final boolean isFakeMessage(PromptContext promptContext) {
      SessionInfo info = promptContext.sessionExtras.get(SessionInfoKey.INSTANCE);
      // When the store says not to show this explain, true is returned before the friend check;
      // missing session info passes a null ID.
      if (!IMAlveVexApiProvider.get().getStateStore().shouldShowExplain(ExplainType.GUIDE_SET_PUBLIC, info != null ? info.getConversationId() : null)) {
         return true;
      }
      // Otherwise the result is true unless the service and its checker both exist and report the
      // current user as a friend; for example, no service gives true and a friend gives false.
      boolean isFriend = false;
      IIMBusinessChatService service = BusinessChatServices.service;
      if (service != null) {
         RelationChecker checker = service.getRelationChecker();
         if (checker != null && checker.isFriend(CurrentUser.get())) {
            isFriend = true;
         }
      }
      return !isFriend;
   }

   @Override
   public final void release() {
   }
}
