/*
 * Coroutine body that reports a C2PA cache lookup to the ITTC2PAService analytics. It rebuilds the
 * media file path from the captured MediaModel through C2PAAIGCManager, then sends two mobEvent
 * calls, read_c2pa followed by get_ingredient. Each carries that path, the hit flag, the measured
 * duration, the external data and an error value taken from the cached item's AIGCInfo. The
 * service is fetched from C2PACacheManager.keyLazy separately for each event, and an event is
 * skipped when that lookup returns null.
 */
package app.ui;

import android.app.Application;

import com.ss.android.ugc.aweme.ITTC2PAService;
import com.ss.android.ugc.aweme.aigc.C2PACacheItem;
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.aigc.C2PACacheManager$getCacheItem$1", f = "C2PACacheManager.kt", l = {}, m = "invokeSuspend")
public final class CacheItemReadContinuation extends SuspendLambdaBase implements Function2 {
    // Captured inputs; create copies all five into a new instance, so every run starts from the
    // same values.
    public final MediaModel model;
    public final boolean hit;
    public final C2PACacheItem item;
    public final long durationMs;
    public final C2paExternalMobData externalData;

    public CacheItemReadContinuation(MediaModel mediaModel, boolean hit, C2PACacheItem c2PACacheItem, long j, C2paExternalMobData c2paExternalMobData, ContinuationCompat<? super CacheItemReadContinuation> continuation) {
        super(2, (ContinuationCompat) continuation);
        this.model = mediaModel;
        this.hit = hit;
        this.item = c2PACacheItem;
        this.durationMs = j;
        this.externalData = c2paExternalMobData;
    }

    @Override
    public final ContinuationCompat<Unit> create(Object obj, ContinuationCompat<?> continuation) {
        return (ContinuationCompat<Unit>) (ContinuationCompat) new CacheItemReadContinuation(this.model, this.hit, this.item, this.durationMs, this.externalData, (ContinuationCompat) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CacheItemReadContinuation cacheItemReadContinuation = this;
        return ((CacheItemReadContinuation) (Object) cacheItemReadContinuation.create(obj, (ContinuationCompat) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMachine.enter("C2PACacheManager@f00c.getCacheItem$1");
        CoroutineIntrinsicsCompat.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        C2PAAIGCManager c2paAigcManager = C2PAAIGCManager.INSTANCE;
        Application application = ApplicationProvider.getApplication();
        MediaModel modelResolvePath = model;
        c2paAigcManager.getClass();
        // A null media path becomes an empty string before resolution, and a null resolved path is
        // also replaced by an empty string, so toWritableSourcePath always receives a non-null
        // string.
        String mediaPath = C2PAAIGCManager.getMediaPath(modelResolvePath);
        String filteredPath = C2PAAIGCManager.resolveFilePath(application, mediaPath != null ? mediaPath : "");
        if (filteredPath == null) {
            filteredPath = "";
        }
        String path = C2PAAIGCManager.toWritableSourcePath(filteredPath, false);
        C2PACacheManager c2paCacheManager = C2PACacheManager.instance;
        ITTC2PAService iTTC2PAService = (ITTC2PAService) C2PACacheManager.keyLazy.getValue();
        if (iTTC2PAService != null) {
            boolean cacheHit = hit;
            AIGCInfo aigcInfo;
            Set<Integer> errorCode;
            Integer minOrNull;
            int errorValue;
            // read_c2pa uses the smallest error code in the set; with no item, no info, a null set
            // or an empty set it sends 0. Example: codes {7, 3} send 3.
            if (item != null && (aigcInfo = item.aigcInfo) != null && (errorCode = aigcInfo.getErrorCode()) != null
                    && (minOrNull = IterableUtils.minOrNull(errorCode)) != null) {
                errorValue = minOrNull;
            } else {
                errorValue = 0;
            }
            iTTC2PAService.mobEvent("read_c2pa", path, cacheHit, errorValue, "", durationMs, true, externalData);
        }
        ITTC2PAService iTTC2PAService2 = (ITTC2PAService) C2PACacheManager.keyLazy.getValue();
        if (iTTC2PAService2 != null) {
            // get_ingredient instead uses the first code in the set's iteration order, again 0
            // when any link is missing, so the two events can carry different codes for the same
            // item.
            int errorValue = 0;
            if (item != null) {
                AIGCInfo aigcInfo = item.aigcInfo;
                if (aigcInfo != null) {
                    Set<Integer> errorCode = aigcInfo.getErrorCode();
                    if (errorCode != null) {
                        Integer integer = IterableUtils.firstOrNull(errorCode);
                        if (integer != null) {
                            errorValue = integer;
                        }
                    }
                }
            }
            iTTC2PAService2.mobEvent("get_ingredient", path, hit, errorValue, "", durationMs, true, externalData);
        }
        Unit unit = Unit.INSTANCE;
        TraceMachine.exit("C2PACacheManager@f00c.getCacheItem$1");
        return unit;
    }
}
