/*
 * ViewModel factory that builds a SocialIMSDKMessageListOperatorVM from the MessageListOwnerParams
 * stored in the creation extras under MessageListOperatorSupplier.INSTANCE. The two Class-based
 * create overloads delegate to ViewModelFactoryDefaults.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.im.messagelist.ui.viewmodel.MessageListOperatorVM;
import com.ss.android.ugc.aweme.im.messagelist.ui.viewmodel.SocialIMSDKMessageListOperatorVM;

public final class MessageListViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final <T extends ViewModel> T create(AssemType<T> type, ViewModelCreationExtras creationExtras) {
        MessageListOwnerParams messageListOwnerParams = creationExtras.get(MessageListOperatorSupplier.INSTANCE);
        // Missing params throw IllegalArgumentException before the requested type is even
        // resolved.
        if (messageListOwnerParams == null) {
            throw new IllegalArgumentException();
        }
        Class<T> classResolve = ClassResolver.resolve(type);
        // Matches when the requested class is MessageListOperatorVM or one of its supertypes; any
        // other class throws.
        if (classResolve.isAssignableFrom(MessageListOperatorVM.class)) {
            return (T) new SocialIMSDKMessageListOperatorVM(messageListOwnerParams.messageContext,
                    (MessageListModel) messageListOwnerParams.messageModelLazy.getValue(), messageListOwnerParams.scope);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final ViewModel create(Class cls) {
        return ViewModelFactoryDefaults.create(this, cls);
    }

    @Override
    public final ViewModel create(Class cls, ViewModelCreationExtras creationExtras) {
        return ViewModelFactoryDefaults.create(this, cls, creationExtras);
    }
}
