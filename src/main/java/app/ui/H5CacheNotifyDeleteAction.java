/*
 * Coroutine body that deletes one cached file in a named directory under the cache root, then
 * removes that directory if nothing is left in it. create copies the directory and file names into
 * each new instance. Exceptions inside the try are swallowed, so a failed delete leaves the file
 * in place with no signal.
 */
package app.ui;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.minis.performance.h5.cache.MinisH5CacheCleaner$notifyDelete$1", f = "MinisH5CacheCleaner.kt", l = {}, m = "invokeSuspend")
public final class H5CacheNotifyDeleteAction extends SuspendLambda implements Function2 {
    public final String dirName;
    public final String fileName;

    public H5CacheNotifyDeleteAction(String str, String str2, Continuation<? super H5CacheNotifyDeleteAction> continuation) {
        super(2, (Continuation) continuation);
        this.dirName = str;
        this.fileName = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new H5CacheNotifyDeleteAction(this.dirName, this.fileName, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((H5CacheNotifyDeleteAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MinisH5CacheCleaner@7c74.notifyDelete$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        String str = this.dirName;
        String str2 = this.fileName;
        // Builds root/dirName/fileName; for example, dirName "a" and fileName "b" give <root>/a/b.
        // This sits outside the try, so a failure here propagates.
        String absolutePath = AutoCutSettings.resolve(AutoCutSettings.resolve((File) MinisH5CacheCleaner.cacheRootDir.getValue(), str), str2).getAbsolutePath();
        try {
            FileSystemHelper fileSystemHelper = FileSystemHelper.INSTANCE;
            // If the file is already gone, nothing is deleted, and the parent is not checked
            // either.
            if (fileSystemHelper.exists(absolutePath)) {
                fileSystemHelper.delete(absolutePath);
                // When fileName has no separator, the parent is the dirName directory, so only
                // that one level is pruned and the root is left alone.
                File parentFile = new LocalFile(absolutePath).getParentFile();
                if (parentFile != null) {
                    // listFiles returns null when the parent is not a readable directory, and that
                    // case skips removal.
                    File[] files = parentFile.listFiles();
                    // remove the parent directory as well once it is empty
                    if (files != null && files.length == 0) {
                        fileSystemHelper.delete(parentFile.getAbsolutePath());
                    }
                }
            }
        } catch (Exception e) {
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MinisH5CacheCleaner@7c74.notifyDelete$1");
        return unit;
    }
}
