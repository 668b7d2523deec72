/*
 * Holds the parts needed to build a MessageListScrollAbilityImpl and creates that object only
 * once, on the first getScrollAbility call. The constructor stores the ability holder and
 * submitter, and it wraps the given view model lazy in a lazily created provider. getScrollAbility
 * passes three lazy ProviderLambda values, each bound to this holder, into the new ability object.
 */
package app.ui;

import lambdas.ProviderLambda;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListScrollAbilityImpl;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility;
import com.ss.android.ugc.aweme.im.messagelist.provider.MessageListAbilityHolder;

public final class MessageListScrollAbilityHolder {
    public final MessagePowerListAbility powerListAbility;
    public final MessageListSubmitter submitter;
    public volatile MessageListScrollAbilityImpl scrollAbility;
    public final DeferredValue providerLazy;
    public static final ReflectedProperty<Object>[] PROPERTIES = new ReflectedProperty[]{
        new ReflectedPropertyReference(MessageListScrollAbilityHolder.class, "provider",
                "getProvider()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListScrollAbility;", 0)
    };

    public MessageListScrollAbilityHolder(final DeferredValue viewModelLazy,
                                          MessageListAbilityHolder abilityHolder,
                                          MessageListSubmitter messageProvider) {
        this.powerListAbility = abilityHolder;
        this.submitter = messageProvider;
        providerLazy = LazyFactory.create(new ErrorEvent(viewModelLazy, 6));
    }

    public final MessageListScrollAbilityImpl getScrollAbility() {
        MessageListScrollAbilityImpl existingAbility = scrollAbility;
        if (existingAbility != null) return existingAbility;
        // The volatile field is checked again under the lock, so concurrent first callers all
        // share a single instance and later callers return before locking.
        synchronized (this) {
            if (scrollAbility == null) {
                MessageListScrollAbilityImpl newAbility = new MessageListScrollAbilityImpl(
                    LazyFactory.create(new ProviderLambda(this, 1)),
                    LazyFactory.create(new ProviderLambda(this, 2)),
                    LazyFactory.create(new ProviderLambda(this, 0))
                );
                scrollAbility = newAbility;
                return newAbility;
            }
            return scrollAbility;
        }
    }
}
