/*
 * Bundles several small deferred tasks into one Runnable whose integer tag picks the body to run,
 * with up to four captured objects held in untyped slots that each body casts to the types it
 * expects. The tagged bodies forward visibility-change and observer notifications to a fragment
 * group, apply avatar story animations, start follow-status value animators with a listener
 * attached, set a placeholder cover bitmap before opening a full-page photo view, and report an
 * empty-tab event with top, bottom and icon tab tags. Each run$ body wraps its work in trace begin
 * and end markers and rethrows a Throwable only when the exception filter declines to suppress it.
 */
package Y;

import X.AnimationEvent4;
import X.AvatarStateBinder;
import X.BusinessType;
import X.CollectionUtils2;
import X.ExceptionFilter;
import X.ExploreInnerFeedPreloadConfigHelper;
import X.FileResolver;
import X.HoxComponent;
import X.ImageMetrics2;
import X.ImageRequestFactory4;
import X.ImageUrlModel2;
import X.ErrorReporter22;
import X.Logger3;
import X.MainExecutorHolder;
import X.MainThreadExecutor10;
import X.MatchScoreConfig;
import X.OptimizerHelper;
import X.ParamsBuilder6;
import X.StoryDataContract;
import X.StoryStateKey;
import X.StringBuilderUtils;
import X.TabCompatHelper;
import X.TabItem9;
import X.TabMonitorCategory;
import X.TabType16;
import X.TraceLogger;
import X.JsonParser2;
import X.BitmapUtils4;
import X.ListUtils16;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;

import com.bytedance.hox.HoxFragmentGroup;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tiktok.homepage.mainfragment.BottomTabProtocol;
import com.bytedance.tiktok.homepage.mainfragment.TopTabProtocol;
import com.ss.android.ugc.aweme.avatar.ui.AvatarDelegate;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell;
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.model.PostModeDetailParams;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

import org.json.JSONArray;

public class ARunnableS29S0400000_25 implements Runnable {
	/**
	 * Fixed at construction and read only by run(); a value outside 0 to 6 makes run() do nothing.
	 */
	public final /* synthetic */ int $t;
	/**
	 * The meaning of the four slots depends on the tag; for tag 5, for example, they hold the
	 * Aweme, the feed cell, the item params and the detail params, in that order.
	 */
	public Object l0;
	public Object l1;
	public Object l2;
	public Object l3;

	/**
	 * Arguments fill l0 to l3 in order and the last one becomes the tag; the objects must match
	 * the casts of that tag's branch, or the cast fails inside the branch's guarded block.
	 */
	public /* synthetic */ ARunnableS29S0400000_25(Object obj, Object obj2, Object obj3, Object obj4, int i) {
		this.$t = i;
		this.l0 = obj;
		this.l1 = obj2;
		this.l2 = obj3;
		this.l3 = obj4;
	}

	@Override
	public String toString() {
		// Prefixes the tag so log output shows which branch an instance runs; tag 3 gives "3_"
		// followed by the default Object string.
		return this.$t + "_" + super.toString();
	}

	public final void run() {
		switch (this.$t) {
		case 0:
			run$0(this);
			return;
		case 1:
			run$1(this);
			return;
		case 2:
			run$2(this);
			return;
		case 3:
			run$3(this);
			return;
		case 4:
			run$4(this);
			return;
		case 5:
			run$5(this);
			return;
		case 6:
			run$6(this);
			return;
		default:
			return;
		}
	}

    /**
     * Tag 0 passes the fragment group in l0, two components in l1 and l2 and a list in l3
     * unchanged to the group's static visibility-change task.
     */
    public static final void run$0(ARunnableS29S0400000_25 ot) {
    TraceLogger.begin("HoxFragmentGroup@a988.notifyChildNodeVisibleChange$task$1");
    try {
            HoxFragmentGroup.notifyChildNodeVisibleChangeTask((HoxFragmentGroup)ot.l0, (HoxComponent)ot.l1, (HoxComponent)ot.l2, (List)ot.l3);
        } catch (Throwable th) {
        // A failure is rethrown only if the filter does not suppress it; on a rethrow the trace
        // end below is skipped, while a suppressed failure still reaches it.
        if (!ExceptionFilter.shouldSuppress(th)) {
            throw th;
        }
    }
        TraceLogger.end("HoxFragmentGroup@a988.notifyChildNodeVisibleChange$task$1");
}
    /**
     * Tag 1 follows tag 0, but passes a CopyOnWriteArrayList of observers to the notify task.
     */
    public static final void run$1(ARunnableS29S0400000_25 ot) {
    TraceLogger.begin("HoxFragmentGroup@a988.notifyObservers$task$1");
    try {
            HoxFragmentGroup.notifyObserversTask((HoxFragmentGroup)ot.l0, (HoxComponent)ot.l1, (HoxComponent)ot.l2, (CopyOnWriteArrayList)ot.l3);
        } catch (Throwable th) {
        if (!ExceptionFilter.shouldSuppress(th)) {
            throw th;
        }
    }
        TraceLogger.end("HoxFragmentGroup@a988.notifyObservers$task$1");
}
    /**
     * Tag 2 runs controlAnimation, which reads the delegate, business type, event and story data
     * from l0 to l3.
     */
    public static final void run$2(ARunnableS29S0400000_25 ot) {
    TraceLogger.begin("AvatarDelegate@92fb.controlAnimation$runnable$1");
    try {
            ot.controlAnimation();
        } catch (Throwable th) {
        if (!ExceptionFilter.shouldSuppress(th)) {
            throw th;
        }
    }
        TraceLogger.end("AvatarDelegate@92fb.controlAnimation$runnable$1");
}
    /**
     * Tag 3 attaches the listener before start(), so the listener is registered before the
     * animator begins; the listener is built with mode 1.
     */
    public static final void run$3(ARunnableS29S0400000_25 ot) {
    TraceLogger.begin("FeedAvatarDefaultAssem@5993.onFollowStatusChange$$inlined$postDelayed$3");
    try {
                    AAListenerS162S0300000_25 listener;
            ValueAnimator valueAnimator = (ValueAnimator)ot.l0;
                            FeedAvatarDefaultAssem feedavatardefaultassem = (FeedAvatarDefaultAssem)ot.l1;
                            Aweme aweme = (Aweme)ot.l2;
                            FollowStatus followstatus = (FollowStatus)ot.l3;
                            listener = new AAListenerS162S0300000_25(feedavatardefaultassem, aweme, followstatus, 1);
            valueAnimator.addListener(listener);
            valueAnimator.start();
        } catch (Throwable th) {
        if (!ExceptionFilter.shouldSuppress(th)) {
            throw th;
        }
    }
        TraceLogger.end("FeedAvatarDefaultAssem@5993.onFollowStatusChange$$inlined$postDelayed$3");
}
    /**
     * Tag 4 differs from tag 3 only in tolerating a null animator in l0, in which case nothing
     * starts, and in passing mode 0 to the listener.
     */
    public static final void run$4(ARunnableS29S0400000_25 ot) {
    TraceLogger.begin("FeedAvatarDefaultAssem@5993.optimisticFollowOnMissingAuthor$$inlined$postDelayed$2");
    try {
                    AAListenerS162S0300000_25 listener;
        ValueAnimator valueAnimator = (ValueAnimator)ot.l0;
        if (valueAnimator != null) {
                                FeedAvatarDefaultAssem feedavatardefaultassem = (FeedAvatarDefaultAssem)ot.l1;
                                Aweme aweme = (Aweme)ot.l2;
                                FollowStatus followstatus = (FollowStatus)ot.l3;
                                listener = new AAListenerS162S0300000_25(feedavatardefaultassem, aweme, followstatus, 0);
            valueAnimator.addListener(listener);
            valueAnimator.start();
        }
        } catch (Throwable th) {
        if (!ExceptionFilter.shouldSuppress(th)) {
            throw th;
        }
    }
        TraceLogger.end("FeedAvatarDefaultAssem@5993.optimisticFollowOnMissingAuthor$$inlined$postDelayed$2");
}
    /**
     * Tag 5 delegates to enterPhotoModeFullPage, so the placeholder setup and the page opening
     * share one trace span.
     */
    public static final void run$5(ARunnableS29S0400000_25 ot) {
    TraceLogger.begin("ExploreFeedCell@544c.enterPhotoModeFullPage$8");
    try {
            ot.enterPhotoModeFullPage();
        } catch (Throwable th) {
        if (!ExceptionFilter.shouldSuppress(th)) {
            throw th;
        }
    }
        TraceLogger.end("ExploreFeedCell@544c.enterPhotoModeFullPage$8");
}

/**
 * Sets the shared placeholder bitmap from the Aweme's cover and only then posts the page opening
 * to the main executor, so the placeholder is already set when the posted task runs.
 */
public final void enterPhotoModeFullPage() {
        Bitmap bitmap = null;
        // With the flag on, a cover missing from cache falls back to a snapshot of the cell's
        // cover view, and any Exception is reported so the page still opens. With the flag off,
        // the resolver's result is used as is, possibly null, and an exception leaves this method
        // before the page opening is posted.
        if (ExploreInnerFeedPreloadConfigHelper.isPlaceImageFixEnabled()) {
            try {
                FileResolver resolver = ImageRequestFactory4.getResolver();
                Video video = ((Aweme)this.l0).getVideo();
                // A null video or cover yields a null URL list, which is handed to the resolver as
                // is.
                UrlModel cover = video != null ? video.getCover() : null;
                Bitmap cachedBitmap = resolver.resolveBitmap(new ImageUrlModel2(cover != null ? cover.getUrlList() : null));
                ExploreFeedCell exploreFeedCell = (ExploreFeedCell)this.l1;
                SmartImageView view = exploreFeedCell.getCoverImageView();
                // bitmap is still null here, so a missing cover view gives a null snapshot.
                Bitmap viewBitmap = view != null ? BitmapUtils4.viewToBitmap(view) : bitmap;
                Bitmap currentPlaceholder = ImageMetrics2.placeholderBitmap;
                // Prefer the cached cover; fall back to a snapshot of the cover view
                ImageMetrics2.setPlaceholderBitmap(cachedBitmap == null ? viewBitmap : cachedBitmap);
            } catch (Exception e2) {
                ErrorReporter22.reportException(e2, "explore_set_placeholder_before_detail");
            }
        } else {
            Bitmap currentPlaceholder = ImageMetrics2.placeholderBitmap;
            FileResolver resolver = ImageRequestFactory4.getResolver();
            Video video2 = ((Aweme)this.l0).getVideo();
            UrlModel cover2 = video2 != null ? video2.getCover() : null;
            ImageMetrics2.setPlaceholderBitmap(resolver.resolveBitmap(new ImageUrlModel2(cover2 != null ? cover2.getUrlList() : null)));
        }
        // The posted runnable receives the cell, Aweme, item params and detail params in that
        // order, which differs from this object's slot order, with tag 2.
        MainThreadExecutor10 op = MainExecutorHolder.mainExecutor;
        ExploreFeedCell exploreFeedCell2 = (ExploreFeedCell) this.l1;
        VideoItemParams videoItemParams = (VideoItemParams) this.l2;
        PostModeDetailParams postModeDetailParams = (PostModeDetailParams) this.l3;
        Aweme aweme2 = (Aweme) this.l0;
        op.execute(new ARunnableS22S0400000_14(exploreFeedCell2, aweme2, videoItemParams, postModeDetailParams, 2));
    }

    /**
     * Tag 6 runs monitorTabEmpty, whose own catch handles most failures before the filter is
     * reached.
     */
    public static final void run$6(ARunnableS29S0400000_25 ot) {
    TraceLogger.begin("TabProcessMonitor@51ee.monitorTabEmpty$1");
    try {
            ot.monitorTabEmpty();
        } catch (Throwable th) {
        if (!ExceptionFilter.shouldSuppress(th)) {
            throw th;
        }
    }
        TraceLogger.end("TabProcessMonitor@51ee.monitorTabEmpty$1");
}

/**
 * Looks up the binder for the business type in l1 in the delegate's lazily created map; with no
 * binder, nothing happens.
 */
public final void controlAnimation() {
        AvatarStateBinder binder = (AvatarStateBinder) ((ConcurrentHashMap) ((AvatarDelegate) this.l0).stateBinderMapLazy.getValue()).get((BusinessType) this.l1);
        if (binder != null) {
            StoryStateKey storyStateKey = null;
            HashMap<BusinessType, StoryStateKey> hashMap = ((AvatarDelegate) this.l0).storyStateMap;
            // A stored story state always triggers the animation. With no state, whether from a
            // null map or a missing entry, the event in l2 is applied with a null key unless it is
            // in the configured ignored set.
            if (hashMap != null && (storyStateKey = hashMap.get((BusinessType) this.l1)) != null) {
                binder.applyAnimation(storyStateKey, (AnimationEvent4) this.l2, (StoryDataContract) this.l3);
            } else if (!((Set) MatchScoreConfig.ignoredEvents.getValue()).contains((AnimationEvent4) this.l2)) {
                binder.applyAnimation(storyStateKey, (AnimationEvent4) this.l2, (StoryDataContract) this.l3);
            }
        }
    }

/**
 * Reports an event named after the tab type in l0, e.g. "monitorTabEmpty:" followed by that type.
 * Its params hold the failing tab part, the serialized tags of the top and bottom tabs and,
 * optionally, the icon tags.
 */
public final void monitorTabEmpty() {
        try {
            String eventName = StringBuilderUtils.build(StringBuilderUtils.obtain().append("monitorTabEmpty:").append((TabType16) this.l0));
            TabType16 topTab = (TabType16) this.l0;
            List<TopTabProtocol> topTabList = (List<TopTabProtocol>) this.l1;
            List<BottomTabProtocol> bottomTabList = (List<BottomTabProtocol>) this.l2;
            // l3 may be null, in which case the icon entry is left out of the params.
            Pair iconTabPairList = (Pair) this.l3;
            ParamsBuilder6 newBuilder = new ParamsBuilder6<>();
            newBuilder.put(TabMonitorCategory.ERROR_TAB_PART.getCateGoryStr(), topTab.getPartStr());
            String topTabStr = TabType16.TOP_TAB.getPartStr();
            ArrayList topList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(topTabList, 10));
            // Collects each top tab's tag in iteration order before the list is serialized; an
            // empty list still produces an entry.
            Iterator commonProtocolIterator = topTabList.iterator();
            while (commonProtocolIterator.hasNext()) {
                topList.add(((TopTabProtocol) commonProtocolIterator.next()).getTag());
            }
            newBuilder.put(topTabStr, JsonParser2.toJsonString(topList));
            String bottomTabStr = TabType16.BOTTOM_TAB.getPartStr();
            ArrayList bottomList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(bottomTabList, 10));
            Iterator commonProtocolIterator2 = bottomTabList.iterator();
            while (commonProtocolIterator2.hasNext()) {
                bottomList.add(((BottomTabProtocol) commonProtocolIterator2.next()).getTag());
            }
            newBuilder.put(bottomTabStr, JsonParser2.toJsonString(bottomList));
            if (iconTabPairList != null) {
                String iconTabStr = TabType16.TOP_ICON.getPartStr();
                // Icon tags form a two-element list of lists, the pair's first tab list followed
                // by its second, serialized with JSONArray into nested arrays such as
                // [["a"],["b","c"]].
                List[] iconTagLists = new List[2];
                Iterable firstIcons = (Iterable) iconTabPairList.getFirst();
                ArrayList firstTags = new ArrayList(CollectionUtils2.collectionSizeOrDefault(firstIcons, 10));
                Iterator firstIterator = firstIcons.iterator();
                while (firstIterator.hasNext()) {
                    firstTags.add(((TabItem9) firstIterator.next()).getTag());
                }
                iconTagLists[0] = firstTags;
                Iterable secondIcons = (Iterable) iconTabPairList.getSecond();
                ArrayList secondTags = new ArrayList(CollectionUtils2.collectionSizeOrDefault(secondIcons, 10));
                Iterator secondIterator = secondIcons.iterator();
                while (secondIterator.hasNext()) {
                    secondTags.add(((TabItem9) secondIterator.next()).getTag());
                }
                iconTagLists[1] = secondTags;
                List iconTags = ListUtils16.listOf(iconTagLists);
                newBuilder.put(iconTabStr, new JSONArray(iconTags).toString());
            }
            ErrorReporter22.reportEvent(eventName, newBuilder.build());
            // Set only after the event is sent, so a failure anywhere above leaves the flag
            // unchanged.
            TabCompatHelper.tabEmptyReported = true;
        } catch (Exception e) {
            int blackDenseRegionValue = OptimizerHelper.blackDenseRegionValue;
            // Failures such as a null tab list or a failed cast are only logged with their
            // message; no event is reported.
            Logger3.error("fcp_tab_monitor", StringBuilderUtils.build(StringBuilderUtils.obtain().append("monitorTabEmpty exception: ").append(e.getMessage())));
        }
    }
}
