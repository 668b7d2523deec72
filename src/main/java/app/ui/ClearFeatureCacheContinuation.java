/*
 * Coroutine body that erases entries for one feature type from the Keva store held by
 * UserFeatureCache. It builds a pattern of an underscore followed by the target's value, keeps
 * each key that u.LJIILLIIL accepts against that pattern, and erases the kept keys. Matching keys
 * are all collected before any erase, so the key collection is not read while entries are being
 * removed. Any exception in lookup or erase is caught, so the coroutine still returns Unit.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.u;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.helper.IMUserFeatureInfoHelper$clearCacheForFeature$3", f = "IMUserFeatureInfoHelper.kt", l = {}, m = "invokeSuspend")
public final class ClearFeatureCacheContinuation extends SuspendLambda implements Function2 {
    public final CommentToDmType target;

    // The target type is captured once; create copies it into a fresh instance for each start.
    public ClearFeatureCacheContinuation(CommentToDmType commentToDmType, Continuation<? super ClearFeatureCacheContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.target = commentToDmType;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearFeatureCacheContinuation(this.target, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored by create; only the continuation passed as the second
        // argument is used.
        return ((ClearFeatureCacheContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("IMUserFeatureInfoHelper@a578.clearCacheForFeature$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before any key is read.
        ResultUtils.throwOnFailure(obj);
        // For example, a target whose getValue returns abc gives the pattern _abc.
        String text = StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append('_').append(this.target.getValue()));
        try {
            Iterable allKey = UserFeatureCache.keva.getAllKey();
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : allKey) {
                // The false argument is passed unchanged to the string helper for every key.
                if (u.LJIILLIIL((String) obj2, text, false)) {
                    arrayList.add(obj2);
                }
            }
            if (!arrayList.isEmpty()) {
                // If erasing one key throws, keys erased earlier stay gone and the remaining ones
                // stay in the store.
                for (Object key : arrayList) {
                    UserFeatureCache.keva.erase((String) key);
                }
            }
        } catch (Exception e) {
            StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append("Failed to clear Keva cache for feature: ").append(this.target.name()));
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("IMUserFeatureInfoHelper@a578.clearCacheForFeature$3");
        return unit;
    }
}
