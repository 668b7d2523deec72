/*
 * Lynx view client for one feed Lynx card that handles the two outcomes it overrides: LJIIJ ends
 * in the success callback and LJFF in the failure callback. Both look up the card's
 * SparkViewWrapper in DynamicCardCache by insert index and aweme id, may update its load state,
 * post a tracking callable to DrawEventBus, and then notify the optional LynxCardLoadCallback.
 * LynxCardTemplateInjector creates one client for each template context, passing in the load type,
 * start time, insert index and page id.
 */
package app.ui;

import Y.ACallableS33S0100100_6;
import Y.ACallableS58S1100000_6;
import Y.ARunnableS15S1100000_12;

import com.zenlafen.tasm.LynxError;
import com.zenlafen.tasm.LynxViewClient;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.ConcurrentHashMap;

public final class LynxCardLoadClient extends LynxViewClient {
    public final LynxCardLoadCallback callback;
    public final Aweme aweme;
    public final String pageId;
    /**
     * Load entrance type taken from the card's template; may be null, and only the value 1 changes
     * the cached state on success.
     */
    public final Integer loadType;
    /**
     * Start timestamp in milliseconds, subtracted from the current time to get the elapsed load
     * time.
     */
    public final long startTime;
    /**
     * Slot position of the card, used with the aweme id as the DynamicCardCache lookup key.
     */
    public final int insertIndex;

    public LynxCardLoadClient(Integer num, Aweme aweme, int i, long j, LynxCardLoadCallback lynxCardLoadCallback, String str) {
        this.loadType = num;
        this.aweme = aweme;
        this.insertIndex = i;
        this.startTime = j;
        this.callback = lynxCardLoadCallback;
        this.pageId = str;
    }

    @Override // com.zenlafen.tasm.LynxViewClient
    public final void LJIIJ() {
        Integer num = this.loadType;
        // Only load type 1 marks the cached wrapper SUCCESS, and only while
        // LynxCardStatusFlag.enabled is false; other types leave the wrapper as it is.
        if (num != null && num.intValue() == 1 && !LynxCardStatusFlag.enabled) {
            DynamicCardCache dynamicCardCache = DynamicCardCache.INSTANCE;
            String aid = this.aweme.getAid();
            int i = this.insertIndex;
            dynamicCardCache.getClass();
            SparkViewWrapper wrapper = DynamicCardCache.getWrapper(i, aid);
            if (wrapper != null) {
                wrapper.loadState = CardLoadState.SUCCESS;
            }
        }
        ConcurrentHashMap concurrentHashMap = FeedCardTracker.pageRanges;
        Aweme aweme = this.aweme;
        // Example: a start of 1000 and a finish at 1450 give 450 ms, which is posted with the
        // aweme.
        long jCurrentTimeMillis = System.currentTimeMillis() - this.startTime;
        DrawEventBus drawEventBus = DrawEventBus.instance;
        ACallableS33S0100100_6 aCallableS33S0100100_6 = new ACallableS33S0100100_6(jCurrentTimeMillis, aweme, 1);
        drawEventBus.getClass();
        DrawEventBus.post(aCallableS33S0100100_6);
        LynxCardLoadCallback lynxCardLoadCallback = this.callback;
        // The callback is optional and runs only after the tracking post.
        if (lynxCardLoadCallback != null) {
            lynxCardLoadCallback.onSuccess();
        }
    }

    @Override // com.zenlafen.tasm.LynxViewClient
    public final void LJFF(LynxError lynxError) {
        DynamicCardCache dynamicCardCache = DynamicCardCache.INSTANCE;
        String aid = this.aweme.getAid();
        int i = this.insertIndex;
        dynamicCardCache.getClass();
        SparkViewWrapper wrapper = DynamicCardCache.getWrapper(i, aid);
        // Branches on whether the cached wrapper is already SUCCESS; a missing wrapper counts as
        // not successful and takes the else branch.
        if ((wrapper != null ? wrapper.loadState : null) == CardLoadState.SUCCESS) {
            // Error codes in ignoredErrorCodes are only posted with the value 4; the card is not
            // marked loaded and no delayed runnable is posted.
            if (lynxError != null && FeedLynxCardConfigHolder.ignoredErrorCodes.contains(lynxError.LIZIZ())) {
                ConcurrentHashMap concurrentHashMap = FeedCardTracker.pageRanges;
                Aweme aweme = this.aweme;
                String strValueOf = String.valueOf(Integer.valueOf(lynxError.LIZIZ()));
                DrawEventBus drawEventBus = DrawEventBus.instance;
                ACallableS58S1100000_6 aCallableS58S1100000_6 = new ACallableS58S1100000_6(aweme, strValueOf, 4);
                drawEventBus.getClass();
                DrawEventBus.post(aCallableS58S1100000_6);
            } else {
                // Any other error, including a null one, marks the card loaded in the cache and
                // posts a runnable with the aweme and page id after 100 ms.
                DynamicCardCache.markCardLoaded(this.aweme);
                MainHandlerHolder.postDelayed(100L, new ARunnableS15S1100000_12(this.aweme, this.pageId, 13));
                ConcurrentHashMap concurrentHashMap2 = FeedCardTracker.pageRanges;
                Aweme aweme2 = this.aweme;
                // A null error becomes the text "null", because String.valueOf receives a null
                // Integer.
                String strValueOf2 = String.valueOf(lynxError != null ? Integer.valueOf(lynxError.LIZIZ()) : null);
                DrawEventBus drawEventBus2 = DrawEventBus.instance;
                ACallableS58S1100000_6 aCallableS58S1100000_62 = new ACallableS58S1100000_6(aweme2, strValueOf2, 5);
                drawEventBus2.getClass();
                DrawEventBus.post(aCallableS58S1100000_62);
            }
        } else {
            // Before any success, the wrapper is marked INIT_ERROR and given the error code
            // string; each of the two lookups copes with a missing wrapper on its own.
            String aid2 = this.aweme.getAid();
            SparkViewWrapper wrapper2 = DynamicCardCache.getWrapper(this.insertIndex, aid2);
            if (wrapper2 != null) {
                wrapper2.loadState = CardLoadState.INIT_ERROR;
            }
            String aid3 = this.aweme.getAid();
            SparkViewWrapper wrapper3 = DynamicCardCache.getWrapper(this.insertIndex, aid3);
            if (wrapper3 != null) {
                wrapper3.errorCode = String.valueOf(lynxError != null ? Integer.valueOf(lynxError.LIZIZ()) : null);
            }
        }
        LynxCardLoadCallback lynxCardLoadCallback = this.callback;
        if (lynxCardLoadCallback != null) {
            // onFailure runs on every path through this method, including ignored error codes.
            lynxCardLoadCallback.onFailure();
        }
    }
}
