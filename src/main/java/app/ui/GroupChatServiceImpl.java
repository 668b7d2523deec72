/*
 * Tells the group chat screen which component classes to mount for the title bar, the session and
 * the inline camera message. It also builds the page view model for a fragment and session. Two
 * actions are routed through it: showing mention candidates on a panel ability, and opening the
 * change-group-name sheet. The title bar class depends on a feature flag and on whether the seed
 * identifies a story group.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.camera.GroupCameraInlineMsgAssem;
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.changename.fragment.EditGroupNameFragment;
import com.ss.android.ugc.aweme.chatroom.GroupChatAssem;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.content.GroupSystemContent;
import com.ss.android.ugc.aweme.live.GroupChatPageLiveViewModel;
import com.ss.android.ugc.aweme.mention.ability.ChatRoomMentionPanelAbility;
import com.ss.android.ugc.aweme.titlebar.GroupTitleBarCenterAssem;
import com.ss.android.ugc.aweme.titlebar.GroupWithStoryTitleBarCenterAssem;

import java.util.List;

public final class GroupChatServiceImpl implements GroupChatViewDelegate {
   /**
    * Stateless singleton; the methods use only their arguments and global lookups.
    */
   public static final GroupChatServiceImpl INSTANCE = new GroupChatServiceImpl();
   public static final ChatPolicyHolder defaultPolicy = new ChatPolicyHolder();

   @Override
   public ClassHandle getTitleLiveData(String seed) {
      // Both conditions must hold for the story variant. With the flag off, && short-circuits and
      // isStoryGroup is never called; otherwise a non-story group also gets
      // GroupTitleBarCenterAssem.
      return ClassHandles.of(ExperimentFlagTwo.isEnabled() && ServiceRegistry5.getService5().isStoryGroup(seed)
            ? GroupWithStoryTitleBarCenterAssem.class
            : GroupTitleBarCenterAssem.class);
   }

   @Override
   public ClassHandle getSessionLiveData() {
      return ClassHandles.of(GroupChatAssem.class);
   }

   @Override
   public ClassHandle getInviteLiveData() {
      return ClassHandles.of(GroupCameraInlineMsgAssem.class);
   }

   @Override
   public ViewModelProvider.Factory getViewModelFactory() {
      throw null;
   }

   @Override
   public GroupChatLiveModel createChatFragment(Fragment seed, SessionInfo task) {
      // ViewModelProviders scopes the model to the fragment. A second call for the same fragment
      // returns the cached GroupChatPageLiveViewModel, so the new factory and any different
      // SessionInfo are ignored after the first creation.
      return ViewModelProviders.of(seed, new GroupChatViewModelFactory(seed, task)).get(GroupChatPageLiveViewModel.class);
   }

   @Override
   public String formatSystemMessage(GroupSystemContent seed) {
      throw null;
   }

   @Override
   public void removeMembers(SearchTreeEntry seed, List<String> task) {
      // When no mention panel ability is registered for the entry, nothing happens and the id list
      // is dropped.
      ChatRoomMentionPanelAbility ability = AbilityRegistry.getAbility(seed, ChatRoomMentionPanelAbility.class, null);
      if (ability != null) {
         ability.showCandidates(task);
      }
   }

   @Override
   public void openGroupDetail(Context seed, Fragment task, String flag) {
      // Reads the companion first, then opens the name-change sheet for the given context,
      // fragment and flag, tagging the source as inline_chat.
      EditGroupNameFragment.Companion.getClass();
      EditGroupNameLauncher.showChangeGroupNameSheet(seed, task, flag, "inline_chat");
   }
}
