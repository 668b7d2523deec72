/*
 * Adds one share item to the front of the list stored under a key and keeps at most ten entries.
 * It then updates the in-memory cache map and writes the list back as JSON to the key-value store.
 * Everything runs synchronously in invokeSuspend, and any failure along the way is swallowed while
 * Unit is still returned.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.share.order.psp.ShareRecordKevaHelper$addNewShareRecord$2", f = "SmartSortStoreShareRecordHelper.kt", l = {}, m = "invokeSuspend")
public final class AddShareRecordContinuation extends SuspendBlock implements Function2 {
    public final String $key;
    public final ShareItem $shareItem;

    public AddShareRecordContinuation(String str, ShareItem shareItem, CoroutineContinuation<? super AddShareRecordContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$key = str;
        this.$shareItem = shareItem;
    }

    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AddShareRecordContinuation(this.$key, this.$shareItem, (CoroutineContinuation) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // Goes through create so the captured key and item carry over to the new instance.
        return ((AddShareRecordContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ShareRecordKevaHelper@cfe0.addNewShareRecord$2");
        CoroutineIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(obj);
        try {
            ShareListCache shareListCache = ShareListCache.instance;
            List<ShareItem> loadShareList = ShareListCache.loadShareList(this.$key);
            // Inserting at index 0 keeps the newest item first. This and the trim below need the
            // loaded list to be mutable; otherwise the exception lands in the catch and nothing is
            // saved.
            loadShareList.add(0, this.$shareItem);
            if (loadShareList.size() > 10) {
                // Trims to ten: a stored list of 10 becomes 11 after the insert, and clearing
                // subList(10, 11) drops the oldest entry.
                loadShareList.subList(10, loadShareList.size()).clear();
            }
            // The cache gets its own ArrayList copy, so it is a separate object from the list that
            // is serialized next.
            ShareListCache.cacheMap.put(this.$key, new ArrayList(loadShareList));
            String str2 = this.$key;
            String str = GsonProtectorUtils.toJson((Gson) ShareListCache.gson.getValue(), loadShareList, ShareListCache.listType);
            ((Keva) ShareListCache.keva.getValue()).storeString(str2, str);
        } catch (Throwable unused) {
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ShareRecordKevaHelper@cfe0.addNewShareRecord$2");
        return unit;
    }
}
