/*
 * Bundles eight small mapping steps for translation and conversation flows, chosen by caseIndex.
 * Case 2 is the most involved: it zips a list with translation results index by index and throws
 * IndexOutOfBoundsException when the counts differ. Case 0 turns conversation events into a
 * FeatureStatus. Case 5 calls flatMap on the target subject with a nested TranslationFunction in
 * case 4, whose apply ignores its input and returns the response given to case 5. Cases 1, 3, 6
 * and 7 pair, cast or look up values from target.
 */
package Y;

import X.AbstractEmptyBase;
import X.BehaviorSubject2;
import X.BizCompTranslationRepo;
import X.CollectionUtils2;
import X.Conversation3;
import X.ConversationSyncEvent;
import X.DataServiceProvider;
import X.FeatureStatus;
import X.FeatureStatusBuilder;
import X.FeatureStatusDraft;
import X.GameBgServiceHelper;
import X.ListUtils16;
import X.Observable4;
import X.OnCreateConversationEvent;
import X.OnSyncConversationEvent;
import X.OnUpdateConversationEvent;
import X.ResultMapper4;
import X.StringBuilderUtils;
import X.StringMapEntry;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.translation.model.MultiTranslationResultDM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Groups several mapping functions; {@code caseIndex} selects which one {@link #apply} runs on {@code target}.
 */
public class TranslationFunction implements ResultMapper4 {
    public final int caseIndex;
    public TranslationFunction(Object target, int constant) {
        this.caseIndex = constant;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        switch (caseIndex) {
            case 7:
                return toStringMapEntry(this, object);
            case 6:
                return serviceOf(this, object);
            case 5:
                return wrapResponse(this, object);
            case 4:
                return asBaseResponse(this, object);
            case 3:
                return asObservable(this, object);
            case 2:
                return zipTranslations(this, object);
            case 1:
                return pairWithList(this, object);
            case 0:
                return toFeatureStatus(this, object);
            default:
                return null;
        }
    }

    public Object target;
    /**
     * Case 7: wraps the input String together with the target Map in a StringMapEntry.
     */
    public static Object toStringMapEntry(final TranslationFunction function, final Object input) {
        return new StringMapEntry((String) input, (Map) function.target);
    }
    
    /**
     * Case 6: ignores the input and returns the instance of the service registered under the
     * helper's key.
     */
    public static Object serviceOf(final TranslationFunction function, final Object input) {
        return DataServiceProvider.getService(((GameBgServiceHelper) function.target).key).instance;
    }
    
    /**
     * Case 3: ignores the input and returns the target, so every upstream item maps to the same
     * observable.
     */
    public static Object asObservable(final TranslationFunction function, final Object input) {
        return (Observable4) function.target;
    }
    
    /**
     * Case 2: the Pair holds the source list first and a MultiTranslationResultDM second.
     */
    public static Object zipTranslations(final TranslationFunction function, final Object input) {
        final Pair pair = (Pair) input;
        final List list = (List)pair.getFirst();
        final List results = ((MultiTranslationResultDM)pair.getSecond()).results;
        boolean sizesMatch = false;
        if (results != null) {
            if (results.size() == list.size()) {
                sizesMatch = true;
            }
        }
        // A null results list counts as a mismatch. For example, items [a,b,c] with results
        // [r0,r1,r2] give [(a,r0),(b,r1),(c,r2)]; three items with two results, or with null
        // results, go to the failure path.
        if (sizesMatch) {
            // Initial capacity comes from sizeOrDefault, with 10 passed as the fallback.
            final ArrayList list2 = new ArrayList(CollectionUtils2.sizeOrDefault((Iterable)list, 10));
            int index = 0;
            for (final Object next : list) {
                final int nextIndex = index + 1;
                // A negative index can only come from the counter wrapping past Integer.MAX_VALUE.
                if (index < 0) {
                    ListUtils16.throwIndexOverflow();
                }
                list2.add(new Pair(next, ListProtector.get(results, index)));
                index = nextIndex;
            }
            return list2;
        }
        // The thrown message comes from the second builder; in both messages the results size
        // prints as "null" when results is null.
        final StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("multiTranslate: multi-translation failed, translationType=");
        stringBuilder.append((Object)((BizCompTranslationRepo) function.target).api);
        stringBuilder.append(", Translated Result size ");
        Integer value;
        if (results != null) {
            value = results.size();
        }
        else {
            value = null;
        }
        stringBuilder.append((Object)value);
        stringBuilder.append(" is not equals to bizCompList size ");
        stringBuilder.append(list.size());
        StringBuilderUtils.buildMessage(stringBuilder);
        final StringBuilder stringBuilder2 = StringBuilderUtils.newBuilder();
        stringBuilder2.append("Translation Results size ");
        Integer value2;
        if (results != null) {
            value2 = results.size();
        }
        else {
            value2 = null;
        }
        stringBuilder2.append((Object)value2);
        stringBuilder2.append(" and bizCompList size ");
        stringBuilder2.append(list.size());
        stringBuilder2.append(" does not match");
        throw new IndexOutOfBoundsException(StringBuilderUtils.buildMessage(stringBuilder2));
    }
    
    /**
     * Case 0: create and update events use their conversation directly. A sync event with no
     * payload or no conversation yields FEATURE_STATUS_HIDE, and any other event type yields
     * FEATURE_STATUS_UNKNOWN.
     */
    public static Object toFeatureStatus(final TranslationFunction function, final Object input) {
        final AbstractEmptyBase event = (AbstractEmptyBase) input;
        if (event instanceof OnCreateConversationEvent) {
            return FeatureStatusBuilder.buildFeatureStatus(((OnCreateConversationEvent)event).conversation);
        }
        if (event instanceof OnSyncConversationEvent) {
            final ConversationSyncEvent convSyncEvent = ((OnSyncConversationEvent)event).convSyncEvent;
            Conversation3 conversation3;
            if (convSyncEvent != null) {
                conversation3 = convSyncEvent.conversation;
            }
            else {
                conversation3 = null;
            }
            if (conversation3 == null) {
                final FeatureStatusDraft builder = new FeatureStatusDraft();
                builder.status = FeatureStatus.FEATURE_STATUS_HIDE;
                return builder.build();
            }
            return FeatureStatusBuilder.buildFeatureStatus(conversation3);
        }
        else {
            if (event instanceof OnUpdateConversationEvent) {
                return FeatureStatusBuilder.buildFeatureStatus(((OnUpdateConversationEvent)event).conversation);
            }
            final FeatureStatusDraft builder2 = new FeatureStatusDraft();
            builder2.status = FeatureStatus.FEATURE_STATUS_UNKNOWN;
            return builder2.build();
        }
    }
    
    /**
     * Case 4: ignores the input and returns the target response, which is what wrapResponse relies
     * on.
     */
    public static Object asBaseResponse(final TranslationFunction function, final Object input) {
        return (BaseResponse) function.target;
    }
    
    /**
     * Case 5: the response is captured in a new case-4 function, so each item seen by flatMap is
     * mapped to that same response.
     */
    public static Object wrapResponse(final TranslationFunction function, final Object input) {
        final BaseResponse response = (BaseResponse) input;
        return ((BehaviorSubject2) function.target).flatMap(new TranslationFunction(response, 4));
    }
    
    /**
     * Case 1: the target list comes first and the input second, the same first/second order
     * zipTranslations reads from its Pair.
     */
    public static Object pairWithList(final TranslationFunction function, final Object input) {
        final List list = (List) function.target;
        return new Pair(list, input);
    }
}
