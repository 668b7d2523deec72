/*
 * Bundles twelve zero-argument suppliers behind Kotlin's Function0, picking one by switchIndex
 * each time invoke runs. Each body casts the single captured target to the type it expects, so the
 * index and target chosen at construction must agree. Indices 0 to 4 build serialization
 * descriptors and serializers, 5 and 6 create chat-room view models, and 7 to 11 read or clear a
 * value, return a function, or build a log line from a JSON config. Any other index returns null.
 */
package Y;

import X.AbilityHost;
import X.AlphaVideoAbility;
import X.AssemType;
import X.ConfigSingletonA2;
import X.ConfigSingletonB;
import X.DeferredValue2;
import X.DescriptorListFactory;
import X.DescriptorProvider;
import X.PolymorphicSerializerHolder;
import X.ScopeChecker;
import X.SearchTreeEntry;
import X.ServiceLocator36;
import X.StringBuilderUtils;
import X.ValueProvider;
import X.SerialDescriptorImpl;
import X.DescriptorWrapperFactory;
import X.PluginGeneratedSerialDescriptor;
import X.GeneratedSerializer;
import X.EmptySerializers;
import X.SerialDescriptorsKt;
import X.SerialDescriptor;
import X.PolymorphicSerializerImpl;
import X.PolymorphicKindMarker;

import com.bytedance.applog.priority.PriorityWrapper;
import com.ss.android.ugc.aweme.im.actionbar.api.viewmodel.ActionBarViewModel;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM;
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.fragment.BaseQuickChatRoomFragment;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.ChatRoomCameraVM;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply.MessageReplyVM;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageVM;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.singlechat.CommonChatDepAssem;
import com.ss.android.ugc.aweme.im.service.viewmodel.ChatRoomStreakViewModel;
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel;
import com.ss.android.ugc.aweme.viewmodel.ITypingRecommendationVM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public class MultiSupplier implements Function0 {
    public final int switchIndex;
    /**
     * Cast differently per index; a target of the wrong type is only detected, as
     * ClassCastException, when invoke runs.
     */
    public Object target;

    // Index 9 captures ConfigSingletonB, every other index ConfigSingletonA2.
    public MultiSupplier(int switchIndex) {
        this.switchIndex = switchIndex;
        // With index 9 the stored singleton is later cast to ValueProvider by provideFirstValue,
        // so that cast must hold for it.
        if (9 - switchIndex != 0) {
            ConfigSingletonA2 configA = ConfigSingletonA2.INSTANCE;
            this.target = configA;
            return;
        }
        ConfigSingletonB configB = ConfigSingletonB.INSTANCE;
        this.target = configB;
    }

    /**
     * Stores the target as given, with no check that it suits the index.
     */
    public MultiSupplier(Object target, int switchIndex) {
        this.switchIndex = switchIndex;
        this.target = target;
    }

    /**
     * Builds a descriptor named kotlinx.serialization.Polymorphic with no element descriptors,
     * then pairs it with the holder's assemType in a PolymorphicSerializerImpl.
     */
    public static final Object createPolymorphicSerializer(MultiSupplier self) {
        PolymorphicSerializerHolder target = (PolymorphicSerializerHolder) self.target;
        SerialDescriptorImpl descriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKindMarker.INSTANCE, new SerialDescriptor[0],
                new AObjectS360S0100000_33(target, 4));
        AssemType assemType = target.assemType;
        return new PolymorphicSerializerImpl(descriptor, assemType);
    }

    /**
     * Wraps the descriptor together with its own type-parameter descriptors.
     */
    public static final Object createDescriptorWrapper(MultiSupplier self) {
        SerialDescriptorImpl target = (SerialDescriptorImpl) self.target;
        return DescriptorWrapperFactory.create(target, target.typeParametersDescriptors);
    }

    /**
     * Returns the generated serializer's child serializers; if the serializer or its result is
     * null, EmptySerializers.EMPTY is returned instead of null.
     */
    public static final Object childSerializers(MultiSupplier self) {
        GeneratedSerializer serializer = ((PluginGeneratedSerialDescriptor) self.target).generatedSerializer;
        DescriptorProvider[] serializers;
        if (serializer != null) {
            serializers = serializer.childSerializers();
            if (serializers != null) {
                return serializers;
            }
        }
        serializers = EmptySerializers.EMPTY;
        return serializers;
    }

    /**
     * Maps each type-parameter serializer to its descriptor in order, so two providers give a
     * two-element list. With no generated serializer or a null array, null rather than an empty
     * list goes to DescriptorListFactory.create.
     */
    public static final Object typeParameterDescriptors(MultiSupplier self) {
        GeneratedSerializer serializer = ((PluginGeneratedSerialDescriptor) self.target).generatedSerializer;
        DescriptorProvider[] providers;
        ArrayList list;
        if (serializer != null && (providers = serializer.typeParametersSerializers()) != null) {
            // Sized to the array so the list is filled without regrowing.
            list = new ArrayList<>(providers.length);
            for (DescriptorProvider provider : providers) {
                list.add(provider.getDescriptor());
            }
        } else {
            list = null;
        }
        return DescriptorListFactory.create(list);
    }

    /**
     * Reads the type-parameter descriptors through the target's delegate and wraps the target with
     * them.
     */
    public static final Object createDescriptorFromFields(MultiSupplier self) {
        PluginGeneratedSerialDescriptor target = (PluginGeneratedSerialDescriptor) self.target;
        return DescriptorWrapperFactory.create(target, (SerialDescriptor[]) target.typeParameterDescriptors$delegate.getValue());
    }

    /**
     * Resolves AlphaVideoAbility in ChatRoomScope and caches both the search entry and the host on
     * the fragment, so later calls skip the lookup. A missing host gives the view model a null
     * ability; a found host has requireAbility applied to what it returns.
     */
    public static final Object createStreakViewModel(MultiSupplier self) {
        BaseQuickChatRoomFragment target = (BaseQuickChatRoomFragment) self.target;
        AbilityHost abilityHost = target.abilityHost;
        AlphaVideoAbility ability;
        if (abilityHost == null) {
            SearchTreeEntry chain = target.searchEntry;
            if (chain == null) {
                chain = ScopeChecker.createEntry(target);
                target.searchEntry = chain;
            }
            abilityHost = ScopeChecker.resolveHost(chain, new Class[]{ChatRoomScope.class});
            target.abilityHost = abilityHost;
            // A failed lookup leaves abilityHost null, so the next call resolves again while
            // reusing the cached search entry.
            if (abilityHost == null) {
                ability = null;
            } else {
                ability = (AlphaVideoAbility) abilityHost.getAbility(AlphaVideoAbility.class);
                ScopeChecker.requireAbility(ability, AlphaVideoAbility.class);
            }
        } else {
            ability = (AlphaVideoAbility) abilityHost.getAbility(AlphaVideoAbility.class);
            ScopeChecker.requireAbility(ability, AlphaVideoAbility.class);
        }
        return new ChatRoomStreakViewModel(ability);
    }
    
    /**
     * Reads eight values from the assem's holders in the order createSingleChatInputVM takes them;
     * replyVM alone is read through a DeferredValue2 cast.
     */
    public static final Object createSingleChatInputVM(MultiSupplier self) {
        CommonChatDepAssem target = (CommonChatDepAssem) self.target;
        return ServiceLocator36.createSingleChatInputVM((InputFieldVM) target.inputField.getValue(), (SendMessageVM) target.sendMessageVM.getValue(),
                (MessageReplyVM) ((DeferredValue2) target.replyVM).getValue(), (ActionBarViewModel) target.actionBarVM.getValue(),
                (SessionInfo) target.sessionInfo.getValue(), (PanelStateViewModel) target.panelStateVM.getValue(),
                (ChatRoomCameraVM) target.cameraVM.getValue(), (ITypingRecommendationVM) target.typingVM.getValue());
    }

    /**
     * Atomically hands out the current value and leaves null, so of two calls only the first gets
     * the value and the second gets null.
     */
    public static final Object takeAndClear(MultiSupplier self) {
        return ((AtomicReference) self.target).getAndSet(null);
    }

    /**
     * Returns the target itself checked as a Function2; it is not called.
     */
    public static final Object castFunction2(MultiSupplier self) {
        return (Function2) self.target;
    }

    /**
     * Indices 9 and 10 both return the result of get on the target.
     */
    public static final Object provideFirstValue(MultiSupplier self) {
        return ((ValueProvider) self.target).get();
    }
    
    /**
     * Makes the same get call as index 9.
     */
    public static final Object provideSecondValue(MultiSupplier self) {
        return ((ValueProvider) self.target).get();
    }
    
    /**
     * Builds the log text as a fixed prefix followed by the JSON object's string form.
     */
    public static final Object logPriorityConfig(MultiSupplier self) {
        JSONObject target = (JSONObject) self.target;
        List<String> list = PriorityWrapper.priorityList;
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sart update priority config by default response: ").append(target));
    }


    // Runs the body selected by switchIndex.
    @Override
    public final Object invoke() {
        // Unknown indices return null instead of throwing.
        switch (this.switchIndex) {
            case 0: return createPolymorphicSerializer(this);
            case 1: return createDescriptorWrapper(this);
            case 2: return childSerializers(this);
            case 3: return typeParameterDescriptors(this);
            case 4: return createDescriptorFromFields(this);
            case 5: return createStreakViewModel(this);
            case 6: return createSingleChatInputVM(this);
            case 7: return takeAndClear(this);
            case 8: return castFunction2(this);
            case 9: return provideFirstValue(this);
            case 10: return provideSecondValue(this);
            case 11: return logPriorityConfig(this);
            default: return null;
        }
    }
}
