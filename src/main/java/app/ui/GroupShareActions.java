/*
 * A contract for sharing a group. It covers building a share package from conversation and group
 * info, sharing to a chat or as a group card with optional toast feedback, checking whether a
 * panel item can share, sending to chosen users, and cancelling by conversation id.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.message.content.GroupInfo;
import com.ss.android.ugc.aweme.share.GroupSharePackage;

import java.util.List;

public interface GroupShareActions {
   GroupSharePackage buildSharePackage(String conversationId, String source, Long groupId, GroupInfo groupInfo);

   void shareToChat(Activity activity, String first, String second, String third, String fourth, String fifth);

   void shareGroupCard(Long groupId, String first, String second, String third, Activity activity, ToastBuilder6 toastBuilder, String fourth);

   boolean canShare(PanelItem item);

   void sendToMembers(String conversationId, List<? extends IMUser> users);

   void cancelShare(String conversationId);
}
