/*
 * Singleton ViewModel factory that builds a ChatroomEventDelegateViewModel from a conversation ID
 * in the creation extras; the Kotlin-class overload and the overload without extras defer to a
 * helper.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.ChatroomEventDelegateViewModel;

public final class ChatroomEventDelegateViewModelFactory implements ViewModelProvider.Factory {
   public static final ChatroomEventDelegateViewModelFactory INSTANCE = new ChatroomEventDelegateViewModelFactory();

   @Override
   public final ViewModel create(KClassRef modelClass, CreationExtras extras) {
      return ViewModelFactoryHelper.createFromKClass(this, modelClass, extras);
   }

   @Override
   public final ViewModel create(Class modelClass) {
      return ViewModelFactoryHelper.createFromClass(this, modelClass);
   }

   @Override
   public final <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
      String conversationId = extras.get(ConversationIdKey.INSTANCE);
      // With no conversation ID, no model is made and IllegalArgumentException is thrown. Whatever
      // class is requested, this one model type is returned, cast to T.
      if (conversationId == null) {
         throw new IllegalArgumentException("conversationId is null");
      } else {
         return (T) new ChatroomEventDelegateViewModel(conversationId);
      }
   }
}
