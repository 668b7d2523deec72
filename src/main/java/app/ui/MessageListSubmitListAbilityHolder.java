/*
 * Holds the inputs for a message list's submit-list ability, builds one
 * MessageListSubmitListAbilityImpl on first request, and then keeps returning it. Construction
 * uses double-checked locking on the holder, with a volatile field. The impl receives six lazy
 * values made from AObjectS389S0100000_28 with selector numbers 13 to 18, along with the
 * observable, the ability provider and parts of the owner params. A static KProperty array
 * describes the messageListSubmitListAbility property for Kotlin reflection.
 */
package app.ui;

import Y.AObjectS389S0100000_28;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListSubmitListAbility;
import com.ss.android.ugc.aweme.im.messagelist.ui.MessageListSubmitListAbilityImpl;
import com.ss.android.ugc.aweme.im.messagelist.ui.viewmodel.MessageListOperatorVM;
import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager;

public final class MessageListSubmitListAbilityHolder {
    /**
     * Volatile, so a thread reading it outside the lock sees a fully built impl; it stays null
     * until the first getMessageListSubmitListAbility call.
     */
    public volatile MessageListSubmitListAbilityImpl submitListAbilityImpl;
    public final MessageListOwnerParams config;
    public final MessageListOperatorVM viewModel;
    public final Observable4<NoDataEvent> messageObservable;
    public final MessageListAbilityProvider abilityProvider;
    public final MessageVisibilityFilter scope;
    public final DeferredValue2 layoutManagerProvider;
    public final DeferredValue2 stateProvider;
    public final DeferredValue2 repositoryProvider;

    public MessageListSubmitListAbilityHolder(MessageListOwnerParams config, MessageListOperatorVM viewModel, Observable4<NoDataEvent> messageObservable,
                                 MessageListAbilityProvider abilityProvider,
                                 MessageVisibilityFilter scope,
                                 DeferredValue2<? extends ChatLinearLayoutManager> layoutManagerProvider,
                                 DeferredValue2<? extends Ability2> stateProvider,
                                 DeferredValue2<? extends BooleanCallback6> repositoryProvider) {
        super();
        this.config = config;
        this.viewModel = viewModel;
        this.messageObservable = messageObservable;
        this.abilityProvider = abilityProvider;
        this.scope = scope;
        this.layoutManagerProvider = layoutManagerProvider;
        this.stateProvider = stateProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public final MessageListSubmitListAbility getMessageListSubmitListAbility() {
        // Fast path: once the impl exists, one volatile read returns it without taking the lock.
        MessageListSubmitListAbilityImpl impl = this.submitListAbilityImpl;
        if (impl == null) {
            synchronized (this) {
                // Read again under the lock because another thread may have built the impl between
                // the first check and getting the monitor; without this, two impls could be
                // created.
                impl = this.submitListAbilityImpl;
                if (impl == null) {
                    // Each lazy value wraps an AObjectS389S0100000_28 bound to this holder with
                    // its own selector number; the three made here become the first three
                    // constructor arguments, and 16 to 18 are created inline below.
                    DeferredValue2 deferred13 = LazyFactory2.create(new AObjectS389S0100000_28(this, 13));
                    DeferredValue2 deferred14 = LazyFactory2.create(new AObjectS389S0100000_28(this, 14));
                    DeferredValue2 deferred15 = LazyFactory2.create(new AObjectS389S0100000_28(this, 15));
                    this.submitListAbilityImpl = new MessageListSubmitListAbilityImpl(
                    deferred13,
                            deferred14,
                            deferred15,
                            this.messageObservable,
                            this.config.dataSource,
                            this.abilityProvider,
                            LazyFactory2.create(new AObjectS389S0100000_28(this, 16)),
                            LazyFactory2.create(new AObjectS389S0100000_28(this, 17)),
                            this.config.lifecycleOwner,
                            LazyFactory2.create(new AObjectS389S0100000_28(this, 18)),
                            this.config.viewModelFactory,
                            this.config.paramsSource
                    );
                    // Returns the newly assigned field; if another thread won, the value read
                    // under the lock falls through to the final return.
                    return this.submitListAbilityImpl;
                }
            }
        }
        return impl;
    }

    /**
     * Metadata for the delegated messageListSubmitListAbility property, filled once in the static
     * initializer.
     */
    public static final KProperty<Object>[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        // The JVM signature names the getter above, so it has to match that getter's name and
        // return type.
        PropertyReference1Impl property = new PropertyReference1Impl(MessageListSubmitListAbilityHolder.class, "messageListSubmitListAbility",
                "getMessageListSubmitListAbility()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListSubmitListAbility;", 0);
        Reflection.factory.getClass();
        properties[0] = property;
        delegatedProperties = properties;
    }
}
