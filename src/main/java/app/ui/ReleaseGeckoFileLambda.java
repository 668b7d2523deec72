/*
 * Suspend lambda that evicts GeckoMemCache entries for the files in one directory. invokeSuspend
 * returns Unit at once when the path is not a directory. Otherwise it lists the entries, keeps
 * those whose names fail the a0.LJJIIJZLJL check against "." with false, and removes each kept
 * name from memCache. Only the in-memory map changes: no file on disk is touched, and a null
 * listing leaves the cache as it was.
 */
package app.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ad.preload.GeckoMemResourceManager$releaseGeckoFile$2", f = "GeckoMemResourceManager.kt", l = {}, m = "invokeSuspend")
public final class ReleaseGeckoFileLambda extends SuspendLambda implements Function2 {
    public final String $path;

    public ReleaseGeckoFileLambda(String str, Continuation<? super ReleaseGeckoFileLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$path = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReleaseGeckoFileLambda(this.$path, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CoroutineScope) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("GeckoMemResourceManager@3b1f.releaseGeckoFile$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        File file = new LocalFile(this.$path);
        if (!file.isDirectory()) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("GeckoMemResourceManager@3b1f.releaseGeckoFile$2");
            return unit;
        }
        File[] files = file.listFiles();
        if (files != null) {
            // The first pass filters the listing into this list and the second pass below removes
            // the cache keys, so every entry is filtered before any removal happens.
            ArrayList $this$filterTo$iv$iv = new ArrayList();
            int length = files.length;
            for (int i = 0; i < length; i++) {
                Object element$iv$iv = files[i];
                File it = (File) element$iv$iv;
                if (!a0.LJJIIJZLJL(it.getName(), ".", false)) {
                    $this$filterTo$iv$iv.add(element$iv$iv);
                }
            }
            Iterable $this$forEach$iv = $this$filterTo$iv$iv;
            Iterator iter$iv = $this$forEach$iv.iterator();
            while (iter$iv.hasNext()) {
                Object element$iv = iter$iv.next();
                File it2 = (File) element$iv;
                // Removing a name that has no entry leaves the map unchanged.
                GeckoMemCache.memCache.remove(it2.getName());
            }
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("GeckoMemResourceManager@3b1f.releaseGeckoFile$2");
        return unit2;
    }
}
