/*
 * Keeps the list of feed items whose cover images should be preloaded and runs the preloading in
 * coroutines, holding at most one refresh job and one slide job at a time. Items arrive through
 * setPreloadItems or addPreloadItems, and position changes through onPositionChanged.
 * addPreloadItems and onPositionChanged both end in schedulePreload, which replaces the previous
 * refresh job. The two lists are synchronized, and lock also guards compound work on them such as
 * iteration and de-duplication. Every public instance method returns at once when the explore
 * image preload config is disabled.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ttnet.TTNetInit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.JobSupport;

public final class ImagePreloadManager2 {

    public final ExploreImagePreloadSettings logger = new ExploreImagePreloadSettings();

    public final List<ImagePreloadData> preloadItems = Collections.synchronizedList(new ArrayList<>());

    public final List<ImageUrlWithLoader> preloadTasks = Collections.synchronizedList(new ArrayList<>());

    public final Object lock = new Object();

    public Fragment fragment;

    public LifecycleCoroutineScope lifecycleScope;

    public CoroutineContextHolder coroutineScope;

    /**
     * Starts at RecyclerView.NO_POSITION and is volatile, so writes made by onPositionChanged are
     * seen by other threads without holding lock.
     */
    public volatile int currentPosition = RecyclerView.NO_POSITION;

    public CoroutineJob refreshJob;

    public CoroutineJob slidePreloadJob;

    public int pendingIndex;

    /**
     * Picks how many images to preload. When the white-screen config is enabled and ignores
     * network quality, its own count wins. Otherwise a connection type of 6 or higher takes the
     * maximum and anything lower takes the minimum, both from the explore preload config.
     */
    public static int getPreloadCount() {
        int networkType = TTNetInit.getEffectiveConnectionType();
        boolean validConfig = WhiteScreenConfigHolder.getConfig().isEnable();
        if (validConfig && WhiteScreenConfigHolder.getConfig().getPreloadWithoutConsideringNetworkQuality()) {
            return WhiteScreenConfigHolder.getConfig().getPreloadImageCount();
        }
        if (networkType >= 6) {
            return ExploreImagePreloadHolder.getConfig().getMaxPreloadCount();
        }
        return ExploreImagePreloadHolder.getConfig().getMinPreloadCount();
    }

    /**
     * 添加预热数据到现有数据中
     */
    public final void addPreloadItems(List<ImagePreloadData> items,boolean needDeduplicate) {
        if (!ExploreImagePreloadHolder.getConfig().getEnable()) return;

        // Captured before the append, this is the index where new items start, and it is passed to
        // schedulePreload as the start index.
        int endIndex = preloadItems.size();
        synchronized (lock) {
            try {
                // De-duplication compares aid only against items already held, so duplicates
                // inside items are all kept; e.g. existing aids a and b with incoming b, c, c
                // append c twice.
                if (needDeduplicate) {
                    List<ImagePreloadData> preloadItems = this.preloadItems;
                    List existingAwemeIds = new ArrayList(CollectionUtils2.collectionSizeOrDefault(preloadItems, 10));
                    Iterator preloadDataIterator = preloadItems.iterator();

                    while (preloadDataIterator.hasNext()) {
                        ImagePreloadData preloadData = (ImagePreloadData) preloadDataIterator.next();
                        existingAwemeIds.add(preloadData.aid);
                    }

                    Set existingAwemeIdsSet = ListUtils17.toSet(existingAwemeIds);
                    List itemsToAdd = new ArrayList();
                    Iterator itemsIterator = items.iterator();

                    while (itemsIterator.hasNext()) {
                        ImagePreloadData item = (ImagePreloadData) itemsIterator.next();
                        if (!existingAwemeIdsSet.contains(item.aid)) {
                            itemsToAdd.add(item);
                        }
                    }
                    this.preloadItems.addAll(itemsToAdd);
                } else {
                    this.preloadItems.addAll(items);
                }
            } catch (Exception e) {
                logger.error("setImagePreloadData error", e);
            }

        }
        schedulePreload(endIndex);
    }

    public final void cancelPreloadTasks() {
        if (!ExploreImagePreloadHolder.getConfig().getEnable()) return;

        // LIZ(null) is called on both jobs before the task handles are touched; the job fields
        // keep their values.
        JobSupport refresh = refreshJob;
        if (refresh != null) {
            refresh.LIZ(null);
        }

        JobSupport slide = slidePreloadJob;
        if (slide != null) {
            slide.LIZ(null);
        }

        synchronized (lock) {
            try {
                Iterator preloadTaskIterator = preloadTasks.iterator();
                while (preloadTaskIterator.hasNext()) {
                    ImageUrlWithLoader task = (ImageUrlWithLoader) preloadTaskIterator.next();
                    logger.info("Cancel preload task");
                    BindResult cancelHandle = task.cancelHandle;
                    if (cancelHandle != null) {
                        cancelHandle.cancel();
                    }
                }

                // Items still marked START go back to IDLE, and items in other states keep them;
                // preloadTasks itself is not cleared here, only in reset.
                Iterator preloadItemIterator = preloadItems.iterator();
                while (preloadItemIterator.hasNext()) {
                    ImagePreloadData preloadData = (ImagePreloadData) preloadItemIterator.next();
                    if (preloadData.state == ImageCacheState.START) {
                        preloadData.state = ImageCacheState.IDLE;
                    }
                }
            } catch (ConcurrentModificationException ce) {
                ErrorReporter22.report(ce);
            }

        }
    }

    public final void reset() {
        if (!ExploreImagePreloadHolder.getConfig().getEnable()) return;

            // Cancelling first, while the tasks are still listed, lets their handles be reached
            // before the lists are emptied; the scope fields are then dropped, so later
            // schedulePreload calls launch nothing until a scope is set again.
            cancelPreloadTasks();
            this.fragment = null;
            this.lifecycleScope = null;
            this.coroutineScope = null;
            synchronized (this.lock) {
                this.preloadTasks.clear();
                this.preloadItems.clear();
            }
    }

    public final void onPositionChanged(int position) {
        if (!ExploreImagePreloadHolder.getConfig().getEnable()) return;
            // Negative positions and repeats of the current position are ignored, so each real
            // move schedules at most one image refresh.
            if (this.currentPosition != position && position >= 0) {
                this.currentPosition = position;
                schedulePreload(-1);
                // Slide video preloading also needs both video preload switches. The lifecycle
                // scope is preferred, and with no scope at all the method returns after the image
                // refresh has already been scheduled.
                if (ExploreVideoPreloadHolder.getConfig().getEnable()) {
                    if (ExploreVideoPreloadHolder.getConfig().getEnable() && ExploreVideoPreloadHolder.getConfig().getEnableSlidePreload()) {
                        CoroutineContextHolder scope = this.lifecycleScope;
                        if (scope == null) {
                            scope = this.coroutineScope;
                            if (scope == null) {
                                return;
                            }
                        }
                        // The previous slide job is passed to LIZ(null) before the new one
                        // replaces it in slidePreloadJob.
                        JobSupport slideJob = this.slidePreloadJob;
                        if (slideJob != null) {
                            slideJob.LIZ(null);
                        }
                        CoroutineJob job = CoroutineLauncher.launch(scope, CoroutineDispatchers.ioDispatcher, null, new PreloadVideoTask2(this, null), 2);
                        this.slidePreloadJob = job;
                    }
                }
            }
    }

    /**
     * Replaces the items wholesale under lock and, unlike addPreloadItems, schedules no preload.
     */
    public final void setPreloadItems(List<ImagePreloadData> items) {
       if (!ExploreImagePreloadHolder.getConfig().getEnable()) return;

            synchronized (this.lock) {
                this.preloadItems.clear();
                this.preloadItems.addAll(items);
            }

    }

    public final void schedulePreload(int startIndex) {
        if (!ExploreImagePreloadHolder.getConfig().getEnable()) return;

            // Calls LIZ(null) on the previous refresh job before launching a new one; startIndex
            // is passed unchanged to TriggerPreloadImageCoroutine, and it is -1 when called from
            // onPositionChanged.
            JobSupport previousJob = this.refreshJob;
            CoroutineJob job = null;
            if (previousJob != null) {
                previousJob.LIZ(null);
            }

            CoroutineContextHolder scope = this.lifecycleScope;
            if (scope != null || (scope = this.coroutineScope) != null) {
                job = CoroutineLauncher.launch(scope, CoroutineDispatchers.ioDispatcher, null, new TriggerPreloadImageCoroutine(
                                 this, startIndex, null),
                         2);
            }

            // With neither scope set this stores null, so refreshJob never keeps pointing at a job
            // that was replaced.
            this.refreshJob = job;
    }
}
