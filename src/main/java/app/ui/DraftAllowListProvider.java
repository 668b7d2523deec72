/*
 * Keeps a cached set of allow IDs gathered from drafts, and rebuilds it when the drafts change.
 * getStringSet either rebuilds through loadAllowList while the dirty flag is set, or returns a
 * copy of the cache; either way it reports the set size and the time taken. loadAllowList reads
 * the IDs from DraftAllowListCache, or queries all drafts plus the current draft, then replaces
 * the cache under its lock and clears the flag. The delete and update callbacks set the flag and
 * reload at once, on a background task when called on the main thread.
 */
package app.ui;

import Y.RefreshAllowListTask;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.services.draft.IDraftListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

public final class DraftAllowListProvider implements DraftAllowList {
    public static final int CACHE_VERSION = 0;

    // Set when the drafts changed and the cached allow list must be rebuilt
    public final AtomicBoolean dirty = new AtomicBoolean(true);
    
    /**
     * Every read and every rewrite of this set happens inside a synchronized block on the set
     * itself.
     */
    public final Set<String> cachedAllowList = StringSets.newLinkedSet();

    @Override
    public final Set<String> getStringSet() {
        // The timing covers both the rebuild path and the copy path.
        long startTime = System.currentTimeMillis();
        
        Set<String> result;
        // A dirty set is rebuilt here. A clean one returns a copy of the cache, so callers
        // never see it while it is being refilled.
        if (dirty.get()) {
            // The freshly built set is returned directly; the cache keeps its own copy of the same
            // IDs.
            result = loadAllowList();
        } else {
            synchronized (cachedAllowList) {
                result = new LinkedHashSet<>(cachedAllowList);
            }
        }
        
        long duration = System.currentTimeMillis() - startTime;
        DraftAllowListProviders.getProvider();
        int size = result.size();
        // For example, 12 IDs built in 35 ms leads to reportSize(12, 35,
        // "DraftAllowListProvider").
        DraftStatsReporter.reportSize(size, duration, "DraftAllowListProvider");
        
        return result;
    }

    @Override
    public final boolean needsReload() {
        // The flag starts set, so the first call after construction always reports that a reload
        // is needed.
        return isDirty();
    }

    public final Set<String> loadAllowList() {
        Set<String> allowSet;
        
        // When this flag is on, the IDs come from DraftAllowListCache and no draft query runs.
        if ((Boolean) DraftFlags.ALLOW_LIST_ENABLED.getValue()) {
            allowSet = DraftAllowListCache.loadFromCache("DraftAllowListProvider");
        } else {
            Pair<List<AwemeDraft>, Exception> queryResult = ServiceLocator30.get()
                .getDraftRepo()
                .getDraftQuery()
                .query(new DraftListQueryParams(false, false, null, DraftFormatQueryType.ALL, null, 119));
            
            // A non-null second value means the query failed; the first value is then ignored.
            if (queryResult.getSecond() != null) {
                // Query failed: fall back to the default path only and report the error
                allowSet = new LinkedHashSet<>();
                
                allowSet.add(new CreativePathConfig().defaultPath);
                
                ServiceLocator30.get()
                    .getDraftRepo()
                    .getErrorReporter()
                    .reportError("DraftAllowListProvider", queryResult.getSecond());
                
            } else {
                List<AwemeDraft> drafts = queryResult.getFirst();
                
                AwemeDraft currentDraft = ServiceLocator30.get()
                    .getDraftManager()
                    .getCurrentDraft();
                
                ArrayList<AwemeDraft> finalDrafts = new ArrayList<>();
                // A null or empty list is tolerated, and the current draft is still added
                // afterwards.
                if (drafts != null && !drafts.isEmpty()) {
                    finalDrafts.addAll(drafts);
                }
                if (currentDraft != null) {
                    // The current draft is added even if the query already returned it; its
                    // repeated IDs collapse in the set.
                    finalDrafts.add(currentDraft);
                }
                
                allowSet = new LinkedHashSet<>();
                
                // One entry is reused for every draft; each pass overwrites its draft field before
                // reading the IDs.
                DraftAllowListEntry entry = new DraftAllowListEntry();
                for (AwemeDraft draft : finalDrafts) {
                    entry.draft = draft;
                    allowSet.addAll(entry.getAllowIds());
                }
            }
        }
        
        // Clearing and refilling happen inside one lock, so a concurrent copy in getStringSet sees
        // either the old or the new contents, never a half-filled set.
        synchronized (cachedAllowList) {
            cachedAllowList.clear();
            cachedAllowList.addAll(allowSet);
        }
        
        // The flag is cleared only after the cache is refilled, so a reader that finds it clear
        // also finds the new contents.
        dirty.set(false);
        
        return allowSet;
    }

    public final boolean isDirty() {
        return dirty.get();
    }

    @Override
    public final void onDeleted(AwemeDraft draft) {
        // The default listener behaviour runs first. The flag is then set before the reload, so a
        // getStringSet call in between rebuilds instead of copying old IDs.
        IDraftListener.DefaultImpls.onDeleted(this, draft);
        
        dirty.set(true);
        
        // Reload off the main thread when called from it
        if (MainThreadUtils3.isMainThread()) {
            TaskExecutor9.submit(new RefreshAllowListTask(this, 22));
        } else {
            // Off the main thread, the rebuild runs synchronously on the calling thread.
            loadAllowList();
        }
    }

    @Override
    public final void onUpdated(IDraftListener.UpdateParams updateParams) {
        // Follows the same sequence as onDeleted: default behaviour, set the flag, then reload.
        IDraftListener.DefaultImpls.onUpdated(this, updateParams);
        
        dirty.set(true);
        
        // Reload off the main thread when called from it
        if (MainThreadUtils3.isMainThread()) {
            TaskExecutor9.submit(new RefreshAllowListTask(this, 22));
        } else {
            loadAllowList();
        }
    }
}
