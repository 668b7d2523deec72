/*
 * Holds the inputs of one gift list request so that one Consumer2 object can serve as either its
 * success handler or its error handler, chosen by $t. Both paths first log the request state
 * through the requester in level3. They then pass the stored ids, flags, listener and token to
 * GiftManager.inst(), between trace begin and end markers. Success adds the received PlayBoundary
 * and the current GiftConfig3.giftVersion, and failure adds the Throwable.
 */
package Y;

import X.Consumer2;
import X.GiftConfig3;
import X.GiftListListener;
import X.GiftListRequester;
import X.GiftManagerApi;
import X.PlayBoundary;
import X.TraceLogger;

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;

import java.lang.ref.WeakReference;

public class GiftListCallback implements Consumer2 {
    // Selects which callback body accept() runs
    public final int $t;
    public long level1;
    public long level2;
    public Object level3;
    public int level4;
    public boolean level5;
    /**
     * Its expected type depends on the path: onGiftListSuccess casts it to GiftListListener and
     * onGiftListError to WeakReference, so the object passed at construction must match $t.
     */
    public Object listener;
    public String token;

    /**
     * Arguments are stored unchanged, and i2 becomes $t: 0 builds a success handler, 1 an error
     * handler, and any other value gives a callback whose accept() does nothing.
     */
    public GiftListCallback(Object obj, long j, int i, boolean z, long j2, Object obj2, String str, int i2) {
        this.$t = i2;
        this.level3 = obj;
        this.level1 = j;
        this.level4 = i;
        this.level5 = z;
        this.level2 = j2;
        this.listener = obj2;
        this.token = str;
    }

    @Override // X.Consumer2
    public final void accept(Object obj) {
        switch (this.$t) {
            case 0:
                onGiftListSuccess(this, obj);
                break;
            case 1:
                onGiftListError(this, obj);
                break;
        }
    }

    public static final void onGiftListSuccess(GiftListCallback giftListCallback, Object obj) {
        TraceLogger.begin("GiftRepository@13a6.syncGiftListV1$5");
        PlayBoundary playBoundary = (PlayBoundary) obj;
        ((GiftListRequester) giftListCallback.level3).logState(giftListCallback.level1, null, null, "LiveGiftRequestLifecycleOptGiftList", "onNext gift/list");
        GiftManagerApi giftManagerInst = GiftManager.inst();
        long j = giftListCallback.level1;
        long j2 = giftListCallback.level2;
        boolean z = giftListCallback.level5;
        int i = giftListCallback.level4;
        Object obj2 = giftListCallback.listener;
        // The getClass() call throws if the singleton is null; the version itself is then read as
        // a static field.
        GiftConfig3.instance.getClass();
        giftManagerInst.onGiftListSuccess(j, j2, z, i, playBoundary, (GiftListListener) obj2, GiftConfig3.giftVersion, giftListCallback.token);
        TraceLogger.end("GiftRepository@13a6.syncGiftListV1$5");
    }

    public static final void onGiftListError(GiftListCallback giftListCallback, Object obj) {
        TraceLogger.begin("GiftRepository@13a6.syncGiftListV1$6");
        Throwable th = (Throwable) obj;
        ((GiftListRequester) giftListCallback.level3).logState(giftListCallback.level1, null, null, "LiveGiftRequestLifecycleOptGiftList", "onError gift/list");
        GiftManager.inst().onGiftListFail(th, giftListCallback.level1, giftListCallback.level4, giftListCallback.level5, giftListCallback.level2, (WeakReference) giftListCallback.listener, giftListCallback.token);
        TraceLogger.end("GiftRepository@13a6.syncGiftListV1$6");
    }
}
