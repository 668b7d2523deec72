/*
 * Runnable that loads a list of Aweme items into the translation prefetch manager's queue and then
 * asks the manager to schedule prefetching. It either replaces the queue's contents or appends to
 * them, and appended items are stored as weak references when the queue asks for that. When the
 * memory option from ClaPrefetchTaskMemoryOptConfigHolder is enabled, the item ids are also copied
 * into the manager's translationRepoSource list. The manager's enterFrom is set from the source
 * tag before schedulePrefetch is called.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AwemeLoadTask implements Runnable {
    /**
     * When true, the queue and the id list are replaced or cleared rather than appended to.
     */
    public final boolean clearExisting;
    public final ArrayList<Aweme> awemeList;
    public final TranslationPrefetchManager manager;
    public final String sourceTag;

    public AwemeLoadTask(boolean clearExisting, TranslationPrefetchManager manager, ArrayList<Aweme> awemeList, String trimmedTag) {
        this.clearExisting = clearExisting;
        this.manager = manager;
        this.awemeList = awemeList;
        this.sourceTag = trimmedTag;
    }

    public final void applyLoadList() {
        if (this.clearExisting) {
            this.manager.getPrefetchQueue().replaceWith(this.awemeList);
        } else {
            PrefetchQueue queue = this.manager.getPrefetchQueue();
            ArrayList<Aweme> list = this.awemeList;

            // In weak mode each item gets its own WeakReference, and only weakAwemes grows. The
            // strong awemes list is not touched in this branch.
            if (queue.useWeakReferences()) {
                List<WeakReference<Aweme>> weakList = queue.weakAwemes;
                // The initial capacity comes from CollectionUtils.sizeOrDefault with 10 as the
                // default. It affects only allocation, not which items are added.
                ArrayList targetList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
                Iterator<Aweme> iterator = list.iterator();

                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    targetList.add(new WeakReference(item));
                }

                ((ArrayList) weakList).addAll(targetList);
            } else {
                queue.awemes.addAll(list);
            }
        }

        // Id mirroring runs after the queue update. With clearExisting, the old ids are dropped
        // first so the id list reflects only this load.
        if (ClaPrefetchTaskMemoryOptConfigHolder.isEnabled()) {
            if (this.clearExisting) {
                ((ArrayList) this.manager.translationRepoSource).clear();
            }

            ArrayList<Aweme> source = this.awemeList;
            TranslationPrefetchManager manager = this.manager;

            // Null items and items without an aid are skipped, so the id list can end up shorter
            // than the loaded list.
            for (Aweme aweme : source) {
                if (aweme != null) {
                    String aid = aweme.getAid();
                    if (aid != null) {
                        ((ArrayList) manager.translationRepoSource).add(aid);
                    }
                }
            }
        }

        TranslationPrefetchManager manager = this.manager;
        String tag = this.sourceTag;
        // A null tag is stored as an empty string, so this step never sets enterFrom to null.
        if (tag == null) {
            tag = "";
        }

        manager.enterFrom = tag;
        TranslationPrefetchManager.schedulePrefetch(manager);
    }

    @Override
    public final void run() {
        TraceLogger.begin("TranslationPrefetchTaskManagerImpl@2e5a.setAwemeLoadList$1");

        // Throwables that ExceptionFilter.filter accepts are swallowed. Any other throwable is
        // rethrown before the end marker is written.
        try {
            this.applyLoadList();
        } catch (Throwable e) {
            if (!ExceptionFilter.filter(e)) {
                throw e;
            }
        }

        TraceLogger.end("TranslationPrefetchTaskManagerImpl@2e5a.setAwemeLoadList$1");
    }
}
