/*
 * Coroutine body that wipes all draft state of a DraftCacheManager: it empties the stored draft
 * item list, the manager's in-memory LRU cache, the draft count and the draft ID list, then
 * deletes the draft directory on disk. create makes a fresh copy bound to the same manager and
 * continuation, and invoke runs that copy with Unit, so each launch starts from a new instance.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils;
import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.DraftItemManager$clearAllCache$1", f = "DraftItemManager.kt", l = {}, m = "invokeSuspend")
public final class ClearAllDraftCacheAction extends SuspendLambda implements Function2 {
    // Manager whose cache is cleared; it is carried into every copy that create makes.
    public final DraftCacheManager this$0;

    @Override
    public final Continuation<Unit> create(Object _argument, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearAllDraftCacheAction(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ClearAllDraftCacheAction) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("DraftItemManager@e10a.clearAllCache$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        SettingsManager.throwOnFailure($result);
        SettingsHolder9.DRAFT_ITEM_LIST.setValue(new ArrayList<>());
        LruCache9<String, DraftItem2> cache = this.this$0.getCache();
        DraftCacheManager manager = this.this$0;
        // Clears under the cache object's lock, so code that also synchronises on that cache does
        // not run while the map is being emptied.
        synchronized (cache) {
            manager.getCache().getMap().clear();
        }
        SettingsHolder9.DRAFT_COUNT.setValue(BoxingUtils.boxInt(0));
        SettingsHolder9.DRAFT_ID_LIST.setValue(new ArrayList<>());
        // Settings and memory are reset before any files are removed, so if the lookup or deletion
        // throws, the stored state already shows no drafts.
        File draftBasicDir = ((IHostMultiCanvas) ServiceLocator26.getService(IHostMultiCanvas.class)).getDraftDirectory("/", false);
        MultiCanvasUtils.instance.getClass();
        MultiCanvasUtils.deleteRecursively(draftBasicDir);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftItemManager@e10a.clearAllCache$1");
        return unit;
    }

    public ClearAllDraftCacheAction(DraftCacheManager $receiver, Continuation<? super ClearAllDraftCacheAction> completion) {
        super(2, (Continuation) completion);
        this.this$0 = $receiver;
    }
}
