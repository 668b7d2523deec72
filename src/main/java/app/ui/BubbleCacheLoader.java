/*
 * Restores bubble stay times saved by AppLifecycleListener, running as a task on the shared
 * executor. run brackets loadSavedBubbles with trace markers and rethrows only throwables that
 * ExceptionFilter does not mark as ignorable. loadSavedBubbles reads the jump and tab entries from
 * the bubble Keva store, blanks both, parses each non-empty one from JSON into a BubbleTip2, and
 * hands the resulting list to the callback.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BubbleCacheLoader implements Runnable {
    public final Function1<List<BubbleTip2>, Unit> callback;

    @Override
    public final void run() {
        TraceLogger.begin("BubbleStayTimeCache@3af3.getSaveBubbleInfo$1");
        try {
            loadSavedBubbles();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("BubbleStayTimeCache@3af3.getSaveBubbleInfo$1");
    }

    public BubbleCacheLoader(SaveBubblesAction saveBubblesAction) {
        this.callback = saveBubblesAction;
    }

    public final void loadSavedBubbles() {
        try {
            // Read and clear the stay times saved when the app went to the background
            String jumpCache = BubbleKevaRepo.getKeva().getString("bubble_jump_key", "");
            String tabCache = BubbleKevaRepo.getKeva().getString("bubble_tab_key", "");
            // Both entries are blanked before parsing, so a saved value is delivered at most once,
            // even when parsing it fails.
            BubbleKevaRepo.getKeva().storeString("bubble_jump_key", "");
            BubbleKevaRepo.getKeva().storeString("bubble_tab_key", "");
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("getSaveBubbleInfo, jumpCache = ").append(jumpCache).append(", tabCache = ").append(tabCache));
            ArrayList arrayList = new ArrayList();
            if (StringParser.isNotEmpty(jumpCache)) {
                Object fromJson = GsonHolder6.getGson().fromJson(jumpCache, BubbleTip2.class);
                List list = arrayList;
                list.add(fromJson);
            }
            if (StringParser.isNotEmpty(tabCache)) {
                Object fromJson2 = GsonHolder6.getGson().fromJson(tabCache, BubbleTip2.class);
                List list2 = arrayList;
                list2.add(fromJson2);
            }
            // When both strings are empty, the callback is not called.
            if (!arrayList.isEmpty()) {
                this.callback.invoke(arrayList);
            }
        } catch (Exception e) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("getSaveBubbleInfo exception: ").append(e));
        }
    }
}
