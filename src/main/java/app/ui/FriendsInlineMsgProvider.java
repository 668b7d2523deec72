/*
 * Supplies a fake inline message whose title and content are both formatted from the same string
 * resource with the current user's display name. The name comes from the friends service, queried
 * with the current user's uid and nickname; when the service or the name is missing, an empty
 * string is used. The other tracker methods return fixed values: minimum 1, maximum 3, pending 6,
 * no message types, and no per-message state.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;
import com.ss.android.ugc.aweme.im.saas.host.api.friends.IMFriendsService;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.Reference;
import java.util.Arrays;
import java.util.Set;

public final class FriendsInlineMsgProvider implements FakeMessageTracker {

   @Override
   public final FakeMsgContent getFakeContent(ChatMessage2 contactId) {
      // The context is held through a Reference; if the reference or its referent is null, no
      // content is built and null is returned.
      Reference reference = contactId.contextRef;
      if(reference != null) {
         Context context = (Context)reference.get();
         if(context != null) {
            String titleTemplate = context.getString(R.string.gsv);
            Object[] titleArgs = new Object[1];
            IMFriendsService service = FriendsServiceProvider.getInstance();
            String displayName;
            // The current user is fetched twice, once for the uid and once for the nickname, and
            // each argument is passed as null when getCurrentUser returns null.
            if(service != null) {
               User user = CurrentUserHelperKt.getCurrentUser();
               String uid;
               if(user != null) {
                  uid = user.getUid();
               } else {
                  uid = null;
               }

               User currentUser = CurrentUserHelperKt.getCurrentUser();
               displayName = service.getDisplayName(uid, currentUser != null ? currentUser.getNickname() : null);
            } else {
               displayName = null;
            }

            String contentName = "";
            // A null display name becomes an empty string, so the format call never receives null.
            titleArgs[0] = displayName == null ? "" : displayName;
            String title = ViewUtils5.format(titleTemplate, Arrays.copyOf(titleArgs, 1));
            // The content repeats the title's steps with a second service lookup, so title and
            // content can differ only if that lookup returns a different name.
            String contentTemplate = context.getString(R.string.gsv);
            Object[] contentArgs = new Object[1];
            IMFriendsService contentService = FriendsServiceProvider.getInstance();
            if(contentService != null) {
               User user = CurrentUserHelperKt.getCurrentUser();
               String uid;
               if(user != null) {
                  uid = user.getUid();
               } else {
                  uid = null;
               }

               User currentUser = CurrentUserHelperKt.getCurrentUser();
               String name = contentService.getDisplayName(uid, currentUser != null ? currentUser.getNickname() : null);
               if(name != null) {
                  contentName = name;
               }
            }

            contentArgs[0] = contentName;
            String content = ViewUtils5.format(contentTemplate, Arrays.copyOf(contentArgs, 1));
            // The title and the formatted content fill the second and fourth arguments; the other
            // arguments are fixed constants.
            return new FakeInlineMsgContent(4071, title, null, content, 4, null);
         }
      }

      return null;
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
   public final Set<Integer> getMessageTypes() {
      return null;
   }

   @Override
   public final boolean isFakeMessage(ChatMessage2 cmd) {
      return false;
   }

   @Override
   public final void bindMessage(ChatMessage2 message, ChatMessage4 realMsgId) {
   }

   @Override
   public final int getPendingCount() {
      return 6;
   }

   @Override
   public final void reset() {
   }
}
