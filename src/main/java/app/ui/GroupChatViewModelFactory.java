/*
 * A ViewModel factory that only builds GroupChatPageLiveViewModel, passing it the session info and
 * fragment captured at construction. The two overloads that take CreationExtras hand off to
 * ViewModelFactoryDefaults helpers.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.live.GroupChatPageLiveViewModel;

public final class GroupChatViewModelFactory implements ViewModelProvider.Factory {
   public final SessionInfo sessionInfo;
   public final Fragment fragment;

   public GroupChatViewModelFactory(Fragment fragment, SessionInfo sessionInfo) {
      this.sessionInfo = sessionInfo;
      this.fragment = fragment;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      // isAssignableFrom accepts the exact class or any supertype. Asking for ViewModel itself
      // also yields a GroupChatPageLiveViewModel, while a subclass or an unrelated class throws.
      if (!modelClass.isAssignableFrom(GroupChatPageLiveViewModel.class)) {
         throw new IllegalArgumentException("GroupChatPageLiveViewModel.get(): Unknown ViewModel class");
      } else {
         // The view model takes the session first and the fragment second, the reverse of this
         // factory's constructor order.
         return (T) new GroupChatPageLiveViewModel(this.sessionInfo, this.fragment);
      }
   }

   @Override
   public ViewModel create(AssemType modelClass, CreationExtras extras) {
      return ViewModelFactoryDefaults.createForType(this, modelClass, extras);
   }

   @Override
   public ViewModel create(Class modelClass, CreationExtras extras) {
      return ViewModelFactoryDefaults.createForClass(this, modelClass, extras);
   }
}
