/*
 * Bound reference to a MutationStateAgent's conversion step that turns an id's state into Mota
 * cache entries. The second argument is ignored. The third argument chooses between the current
 * state and its transformed form, and the result becomes zero or one cache entry.
 */
package app.ui;

import com.bytedance.mota.storage.motacache.IMotaCache;

import java.util.Collections;

public final class MotaCacheConverterReference extends FunctionReferenceBase implements ThreeArgCallback {
    public MotaCacheConverterReference(Object obj) {
        super(3, obj, MutationStateAgent.class, "convertMutationToMotaCache", "convertMutationToMotaCache(Ljava/lang/String;Lcom/bytedance/mota/Mutation$Data;Z)Ljava/util/List;", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        boolean z = ((Boolean) obj3).booleanValue();
        MutationStateAgent mutationStateAgent = (MutationStateAgent) this.receiver;
        // If the flag is true, transformState is applied to the current state (or its default)
        // before conversion.
        IMotaCache cache = mutationStateAgent.toMotaCache(z
                ? mutationStateAgent.transformState(mutationStateAgent.currentState(str, mutationStateAgent.defaultState()))
                : mutationStateAgent.currentState(str, mutationStateAgent.defaultState()), str);
        if (cache != null) {
            return Collections.singletonList(cache);
        }
        // A null conversion yields the shared empty list rather than a list holding null.
        return EmptyItemList.INSTANCE;
    }
}
