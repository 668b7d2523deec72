/*
 * Keeps the ready cache entries in memory as a snapshot that is swapped atomically, merges newly
 * loaded entries into it and hands entries out one at a time. Each writer copies the current
 * snapshot, changes the copy and installs it with compareAndSet, retrying from a fresh snapshot
 * when another thread got there first. Background work runs in two coroutine scopes, one on the
 * default dispatcher and one on a private executor, each with its own exception handler, and close
 * cancels both. Metadata lives in a per-user folder under the app files directory that
 * getCacheDirectory resolves.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.a0;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GHouseCachePool implements CacheLoadListener {
    public final AwemeFileCache metaStore;
    public final CacheEntriesListener persister;
    public final CacheConfig config;
    public final CacheLoadListener loadListener;
    /**
     * Each snapshot carries a generation that rises by one per successful swap, starting from 0
     * with an empty list.
     */
    public final AtomicReference<CacheSnapshot> snapshot;
    public volatile int version;
    /**
     * Collects the video paths of entries handed out by pollEntry; only non-empty paths are added.
     */
    public List<String> pendingPaths;
    /**
     * Entries with these keys are refused by cacheEntriesLoaded. onCacheLoadDone sets this to
     * null, which turns the filter off.
     */
    public volatile TagSet blockedKeys;
    public volatile boolean cacheLoaded;
    /**
     * Optional; when set, close also cancels its scope.
     */
    public CacheLoader loader;
    public final ScopeHolder scope;
    public final ExecutorDispatcher executor;
    /**
     * Runs on the executor dispatcher with its own job and CacheIoExceptionHandler; the disk scan
     * is launched here.
     */
    public final ScopeHolder ioScope;

    public GHouseCachePool(CacheEntriesPersister cacheEntriesPersister, CacheConfig cacheConfig, CacheLoadListener cacheLoadListener) {
        this.persister = cacheEntriesPersister;
        this.config = cacheConfig;
        this.loadListener = cacheLoadListener;
        this.snapshot = new AtomicReference<>(new CacheSnapshot(0, EmptyList.INSTANCE));
        this.version = -1;
        this.pendingPaths = new CopyOnWriteArrayList<>();
        this.blockedKeys = new TagSet<>();
        CoroutineContext context = CoroutineDispatchers.defaultDispatcher.plus(JobFactory.createJob());
        ExceptionHandlerKey exceptionHandlerKey = CoroutineExceptionHandler.Key;
        this.scope = CoroutineScopes.create(context.plus(new CacheScopeExceptionHandler(exceptionHandlerKey)));
        ExecutorService executorService = ExecutorProvider.newExecutor();
        this.executor = new ExecutorDispatcher(executorService);
        this.ioScope = CoroutineScopes.create(this.executor.plus(JobFactory.createJob()).plus(new CacheIoExceptionHandler(exceptionHandlerKey)));
        Context appContext = AppContextHolder.getContext();
        // The meta store folder is <filesDir>/golden_house/<current user id>/<directoryName>.
        // Since CacheConfig always sets cache_entry, each user gets one fixed folder.
        StringBuilder sbAppend = StringBuilderUtils.newBuilder().append(getCacheDirectory(appContext).getAbsolutePath());
        String separator = File.separator;
        String rootPath = StringBuilderUtils.build(sbAppend.append(separator).append("golden_house"));
        String curUserId = ((AccountUserServiceImpl) ServiceLocator.get()).getCurUserId();
        String userPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(rootPath).append(separator).append(curUserId));
        String entryPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(userPath).append(separator).append(cacheConfig.directoryName));
        this.metaStore = new AwemeFileCache(new LocalFile(entryPath));
    }

    // Removes every cache folder that does not belong to the current user.
    public static void deleteStaleUserFiles() {
        // Uses the same golden_house root as the constructor, so the per-user folders built there
        // are what gets scanned.
        Context context = AppContextHolder.getContext();
        String rootPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getCacheDirectory(context).getAbsolutePath()).append(File.separator).append("golden_house"));
        File localFile = new LocalFile(rootPath);
        String curUserId = ((AccountUserServiceImpl) ServiceLocator.get()).getCurUserId();
        try {
            if (localFile.exists() && localFile.isDirectory()) {
                File[] fileArrListFiles = localFile.listFiles();
                if (fileArrListFiles != null) {
                    for (File file : fileArrListFiles) {
                        if (file != null) {
                            String name = file.getName();
                            // A child with a null name, or one that fails the a0.LJJIIJZLJL check
                            // against the current user id, is deleted.
                            if (name == null || !a0.LJJIIJZLJL(name, curUserId, false)) {
                                FileUtils.deleteFile(file);
                            }
                        }
                    }
                }
            }
            // Throwables from listing and deleting are caught into a Result that is dropped, so
            // they are not passed on to the caller.
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.constructor_impl(new ResultFailure(th));
        }
    }

    /**
     * Returns the app files directory. FilesDirCache.cachedDir is reused only when
     * FilesDirCache.ready is also set; this method writes only cachedDir.
     */
    public static File getCacheDirectory(Context context) {
        try {
            File filesDir = FilesDirCache.cachedDir;
            if (filesDir != null && FilesDirCache.ready) {
                return filesDir;
            }
            Context appContext = null;
            try {
                // getFilesDir on the given context is tried first; the reflective path below runs
                // only if that call throws.
                FilesDirCache.cachedDir = context.getFilesDir();
            } catch (Throwable th) {
                // Fall back to the application context held by ActivityThread.
                try {
                    Class<?> cls = Class.forName("android.app.ActivityThread");
                    Object activityThread = cls.getDeclaredMethod("currentActivityThread").invoke(null);
                    Field declaredField = cls.getDeclaredField("mInitialApplication");
                    declaredField.setAccessible(true);
                    Object obj = declaredField.get(activityThread);
                    if (obj instanceof Application) {
                        appContext = ((Application) obj).getApplicationContext();
                        System.out.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Application context obtained through ActivityThread: ").append(appContext)));
                    } else {
                        System.out.println("Error: mInitialApplication is not an instance of Application");
                    }
                } catch (Exception e) {
                    System.out.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Error: ").append(e.getMessage())));
                }
                // When no Application was found, a new Throwable joins the original message, the
                // debug tag and a note that the context is null.
                if (appContext == null) {
                    throw new Throwable(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(th.getMessage()).append(":").append(DebugContextInit.getDebugTag()).append(" applicationContext is null")));
                }
                FilesDirCache.cachedDir = appContext.getFilesDir();
                DebugContextInit.init(appContext);
            }
            return FilesDirCache.cachedDir;
        } catch (Throwable th) {
            // Every throwable, including the one built above, leaves through sneakyThrow, so the
            // method needs no throws clause.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onCacheLoadDone() {
        // The flag is set before blockedKeys is cleared and the follow-up work is launched. From
        // then on, every merge in cacheEntriesLoaded accepts all keys.
        this.cacheLoaded = true;
        this.blockedKeys = null;
        launchDiskScan();
        // The ready step runs on the main scope and the listener notification on the IO
        // dispatcher, through CacheLoadDoneCoroutine.
        CoroutineLauncher.launch(this.scope, null, null, new CacheReadyCoroutine(this, null), 3);
        CoroutineLauncher.launch(this.scope, IoDispatcher.INSTANCE, null, new CacheLoadDoneCoroutine(this, null), 2);
    }

    public final int getCacheSize() {
        // Reads the current snapshot without locking, so the count may already be stale when used.
        return this.snapshot.get().entries.size();
    }

    public final void launchDiskScan() {
        // Launched after the load completes and after every poll that returns an entry.
        CoroutineLauncher.launch(this.ioScope, null, null, new PersistCacheCoroutine(this, null), 3);
    }

    public final void close() {
        // Both pool scopes are cancelled before the executor behind ioScope is closed.
        CoroutineScopes.cancel(this.scope, null);
        CoroutineScopes.cancel(this.ioScope, null);
        this.executor.close();
        CacheLoader cacheLoader = this.loader;
        if (cacheLoader != null) {
            // The loader's scope is a lazy value, so reading it here can create it just to cancel
            // it.
            CoroutineScopes.cancel((CoroutineScopeHandle) cacheLoader.scopeLazy.getValue(), null);
        }
    }

    /**
     * Removes and returns the first entry, or null when the pool is empty. An empty poll still
     * installs a new snapshot with the generation raised by one.
     */
    public final CacheEntry pollEntry() {
        // Retry until the snapshot without the first entry is swapped in atomically.
        while (true) {
            CacheSnapshot cacheSnapshot = this.snapshot.get();
            ArrayList arrayList = new ArrayList(cacheSnapshot.entries);
            // Example: generation 4 holding [A, B] becomes generation 5 holding [B], and A is
            // returned.
            CacheEntry cacheEntry = (CacheEntry) ListUtils.pollFirst(arrayList);
            AtomicReference atomicReference = this.snapshot;
            CacheSnapshot nextSnapshot = new CacheSnapshot(cacheSnapshot.generation + 1, arrayList);
            do {
                // After a failed swap, the inner loop retries only while the reference still holds
                // the old snapshot; once it has changed, the outer loop rebuilds from the new one.
                if (atomicReference.compareAndSet(cacheSnapshot, nextSnapshot)) {
                    // These side effects run only after a successful swap, so a retried attempt
                    // never records a path or starts a scan twice.
                    if (cacheEntry != null) {
                        Aweme value = cacheEntry.value;
                        if (value != null) {
                            // The entry's video file path is attached to its video object before
                            // the entry is returned.
                            AwemeBizExtKt.setGCacheVideoPath(value, cacheEntry.videoFilePath);
                        }
                        List<String> list2 = this.pendingPaths;
                        if (list2 != null && cacheEntry.videoFilePath.length() > 0) {
                            synchronized (list2) {
                                list2.add(cacheEntry.videoFilePath);
                            }
                        }
                        launchDiskScan();
                    }
                    return cacheEntry;
                }
            } while (atomicReference.get() == cacheSnapshot);
        }
    }

    /**
     * Passes the loaded list to two coroutines, one on the main scope and one on the IO
     * dispatcher, and returns without waiting for them.
     */
    @Override
    public final void onEntriesLoaded(List<? extends CacheEntry> entries) {
        CoroutineLauncher.launch(this.scope, null, null, new PersistEntriesCoroutine(this, entries, null), 3);
        CoroutineLauncher.launch(this.scope, IoDispatcher.INSTANCE, null, new PersistEntriesIoCoroutine(this, entries, null), 2);
    }

    /**
     * Appends the new entries to the snapshot, persists the merged list and swaps it in. Returns
     * Unit on both paths.
     */
    public final Unit cacheEntriesLoaded(List entries) {
        GoldenHouseCache.LOGGER.debug(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("GHouseCachePool cacheEntriesLoaded size ").append(entries.size())));
        // An empty list leaves the snapshot and its generation untouched and persists nothing.
        if (entries.isEmpty()) {
            return Unit.INSTANCE;
        }
        // Retry until the merged snapshot is swapped in atomically.
        while (true) {
            CacheSnapshot cacheSnapshot = this.snapshot.get();
            ArrayList arrayList = new ArrayList(cacheSnapshot.entries);
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : entries) {
                CacheEntry cacheEntry = (CacheEntry) obj;
                // contains checks only the entries already in the snapshot, so an entry that
                // appears twice in entries is appended twice.
                if (!arrayList.contains(cacheEntry)) {
                    // blockedKeys is read fresh for each entry; once onCacheLoadDone has set it to
                    // null, no key is filtered.
                    TagSet keys = this.blockedKeys;
                    if (keys != null && keys.contains(cacheEntry.key)) {
                        continue;
                    }
                    arrayList2.add(obj);
                }
            }
            // Example: snapshot [A, B] with entries [B, C, D], where D's key is blocked, becomes
            // [A, B, C].
            arrayList.addAll(arrayList2);
            // Persisting happens before the swap, so losing the race persists the list once per
            // attempt.
            this.persister.persist(arrayList);
            AtomicReference atomicReference = this.snapshot;
            CacheSnapshot cacheSnapshot2 = new CacheSnapshot(cacheSnapshot.generation + 1, arrayList);
            do {
                if (atomicReference.compareAndSet(cacheSnapshot, cacheSnapshot2)) {
                    return Unit.INSTANCE;
                }
            } while (atomicReference.get() == cacheSnapshot);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any throwable pass without a checked declaration. The
        // RuntimeException return type only lets callers write throw sneakyThrow(th); no value is
        // ever returned.
        throw (T) thrown;
    }
}
