/*
 * Opens a user's profile from a chat: it walks from the given context to an Activity, resolves the
 * user and session through the resolver, and calls the IM API with source "chat" and the session's
 * conversation id.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.util.IImApiUtil;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;

public final class ChatLaunchAction implements ChatEntryAction {
   @Override
   public final void render(FakeInlineMsgContent content, Context context, String source, ChatResolver resolver) {
      // A null context, a context with no Activity, or a missing IM API service ends the call
      // silently with nothing opened.
      if (context != null) {
         Activity activity = ActivityResolver2.findActivity(context);
         if (activity != null) {
            IMUser user = resolver.resolve(IMUserSelector.INSTANCE);
            IImApiUtil apiUtil = PluggableExtentionKt.pluggableSpiForReal(IImApiUtil.class);
            if (apiUtil != null) {
               // The conversation id is optional: with no session info it is passed on as null.
               SessionInfo info = resolver.resolve(SessionInfoHelper.sessionKey);
               String conversationId;
               if (info != null) {
                  conversationId = info.getConversationId();
               } else {
                  conversationId = null;
               }

               apiUtil.openUserProfile(activity, user, "chat", conversationId);
            }
         }
      }

   }
}
