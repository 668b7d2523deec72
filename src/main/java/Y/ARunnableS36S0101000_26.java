/*
 * Bundles many small posted tasks into one Runnable: the kind field picks which static run$N body
 * executes, and host and position carry the single object and int that body needs. Each body casts
 * host to the type it expects and does one step: a scroll, a text style update, a smooth scroll,
 * an adapter range refresh, a task-finish callback, a toast or a show report. That step sits
 * inside a TraceSection begin/end pair, and ExceptionFilter decides whether a thrown error is
 * dropped or rethrown. The two longer reporting paths live in the instance methods reportPanelShow
 * and reportLeafPanelShow, which read static GiftPanelTracker counters and
 * GiftRepositoryHolder.current. Whoever creates an instance must pair kind with a host of the
 * matching type; a mismatch shows up as a ClassCastException inside the try.
 */
package Y;

import X.AreaPayload;
import X.CenterSmoothScroller8;
import X.DisplayUtils3;
import X.DurationHolder;
import X.ExceptionFilter;
import X.FeaturedArea;
import X.FrequentlyUsedArea;
import X.GiftArea;
import X.GiftBadgeItem;
import X.GiftBannerItem;
import X.GiftLogger;
import X.GiftPanelItem;
import X.GiftPanelLeaf;
import X.GiftPanelTracker;
import X.GiftPlaceholderItem;
import X.GiftReceiver;
import X.GiftRepository;
import X.GiftRepositoryHolder;
import X.GiftTagInfo;
import X.GiftTipItem;
import X.ItemPayload;
import X.ListUtils17;
import X.Logger26;
import X.MetricsHolder;
import X.NoArea;
import X.NoWhenBranchException;
import X.PanelBannerItem;
import X.PanelItemViewHolder;
import X.PerfMonitor;
import X.PerfReport;
import X.PerfReporter;
import X.PlaybookDetailView;
import X.PlaybookDirector;
import X.SmoothScroller4;
import X.TimingHolder;
import X.ToastBuilder6;
import X.TraceSection;
import X.TrimState;
import X.VideoTrimmerView;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftBottomWidget;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftPanelWidget;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.viewerwishestmp.settings.ViewerWishesSettingsPageV2;
import com.bytedance.android.livesdk.widgets.giftwidget.viewmodel.GiftLeafRootViewModel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ARunnableS36S0101000_26 implements Runnable {
   /**
    * Chooses the body in run(); only 0 through 12 are dispatched, and any other value makes run()
    * do nothing. It is final, so one instance always runs the same task.
    */
   public final int kind;
   /**
    * Cast per kind: PanelItemViewHolder for 0 and 1, PlaybookDetailView for 2,
    * LiveNewGiftBottomWidget for 3, LiveNewGiftPanelWidget for 4, 10, 11 and 12,
    * ViewerWishesSettingsPageV2 for 5, GiftPanelLeaf for 6, VideoTrimmerView for 7,
    * PlaybookDirector for 8 and Activity for 9.
    */
   public Object host;
   /**
    * Its meaning depends on kind: an adapter position for kinds 3, 4, 5, 11 and 12, a pixel delta
    * for kind 2, an item count for kinds 7, 6 and 10, the first argument of onTaskFinished for
    * kind 8, and a text resource id for kind 9.
    */
   public int position;

   /**
    * Stores all three values unchanged; nothing is validated here, so a wrong host type only fails
    * when run() casts it.
    */
   public ARunnableS36S0101000_26(Object host, int position, int kind) {
      this.kind = kind;
      this.host = host;
      this.position = position;
   }

   /**
    * Overload resolution picks this for a LiveNewGiftPanelWidget argument; every branch of the
    * switch stores the same fields, so the result matches the generic constructor.
    */
   public ARunnableS36S0101000_26(LiveNewGiftPanelWidget host, int position, int kind) {
      this.kind = kind;
      switch(kind) {
         case 4:
         case 11:
         case 12:
            this.host = host;
            this.position = position;
            break;
         default:
            this.host = host;
            this.position = position;
      }
   }

   public static final void run$0(ARunnableS36S0101000_26 runnable) {
      TraceSection.begin("MultiGuestChooseLayoutAdapter@b8b6.postApplyTextStyle$1");

      try {
         // The parent check skips styling when the content view is no longer attached to a parent
         // by the time the posted task runs.
         if (((PanelItemViewHolder)runnable.host).contentView.getParent() != null) {
            ((PanelItemViewHolder)runnable.host).contentView.applyTextStyle(runnable.position);
         }
      } catch (Throwable error) {
         // Errors the filter accepts are dropped so the task ends quietly; any other error
         // propagates out of run(). Every run$N body uses this same pattern.
         if (!ExceptionFilter.shouldSwallow(error)) {
            throw error;
         }
      }

      TraceSection.end("MultiGuestChooseLayoutAdapter@b8b6.postApplyTextStyle$1");
   }

   public static final void run$1(ARunnableS36S0101000_26 runnable) {
      TraceSection.begin("MultiGuestChooseLayoutVoiceAdapter@84e1.postApplyTextStyle$1");

      try {
         if (((PanelItemViewHolder)runnable.host).contentView.getParent() != null) {
            ((PanelItemViewHolder)runnable.host).contentView.applyTextStyle(runnable.position);
         }
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldSwallow(error)) {
            throw error;
         }
      }

      TraceSection.end("MultiGuestChooseLayoutVoiceAdapter@84e1.postApplyTextStyle$1");
   }

   public static final void run$10(ARunnableS36S0101000_26 runnable) {
      TraceSection.begin("LiveNewGiftPanelWidget@197e.monitorPanelShow$1");

      try {
         // The cast of host to LiveNewGiftPanelWidget happens inside reportPanelShow, so a wrong
         // host type is still caught by this try.
         runnable.reportPanelShow();
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldSwallow(error)) {
            throw error;
         }
      }

      TraceSection.end("LiveNewGiftPanelWidget@197e.monitorPanelShow$1");
   }

   public static final void run$11(ARunnableS36S0101000_26 runnable) {
      TraceSection.begin("LiveNewGiftPanelWidget@197e.changeData$2");

      try {
         // A null recyclerView skips the scroll instead of failing; scrollToPosition jumps without
         // animation.
         RecyclerView recyclerView = ((LiveNewGiftPanelWidget)runnable.host).recyclerView;
         if (recyclerView != null) {
            recyclerView.scrollToPosition(runnable.position);
         }
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldSwallow(error)) {
            throw error;
         }
      }

      TraceSection.end("LiveNewGiftPanelWidget@197e.changeData$2");
   }

   public static final void run$12(ARunnableS36S0101000_26 runnable) {
      TraceSection.begin("LiveNewGiftPanelWidget@197e.changeData$3");

      try {
         // Same work as kind 11; only the trace label differs.
         RecyclerView recyclerView = ((LiveNewGiftPanelWidget)runnable.host).recyclerView;
         if (recyclerView != null) {
            recyclerView.scrollToPosition(runnable.position);
         }
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldSwallow(error)) {
            throw error;
         }
      }

      TraceSection.end("LiveNewGiftPanelWidget@197e.changeData$3");
   }

   public static final void run$2(ARunnableS36S0101000_26 runnable) {
      TraceSection.begin("PlaybookDetailView@ddb3.layoutManager$1$scrollToPositionWithOffset$1");

      try {
         RecyclerView recyclerView = ((PlaybookDetailView)runnable.host).recyclerView;
         if (recyclerView != null) {
            // Here position is a vertical pixel delta, not an adapter index: a value of 120 moves
            // the list 120 pixels along, and a negative value moves it back.
            recyclerView.scrollBy(0, runnable.position);
         }
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldSwallow(error)) {
            throw error;
         }
      }

      TraceSection.end("PlaybookDetailView@ddb3.layoutManager$1$scrollToPositionWithOffset$1");
   }

   public static final void run$3(ARunnableS36S0101000_26 runnable) {
      TraceSection.begin("LiveNewGiftBottomWidget@e9ff.initTabs$1");

      try {
         // Uses the bottom widget's tab list rather than a gift list; a null list skips the
         // scroll.
         RecyclerView tabList = ((LiveNewGiftBottomWidget)runnable.host).tabList;
         if (tabList != null) {
            tabList.scrollToPosition(runnable.position);
         }
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldSwallow(error)) {
            throw error;
         }
      }

      TraceSection.end("LiveNewGiftBottomWidget@e9ff.initTabs$1");
   }

   public static final void run$4(ARunnableS36S0101000_26 runnable) {
      TraceSection.begin("LiveNewGiftPanelWidget@197e.postScroll$1");

      try {
         RecyclerView recyclerView = ((LiveNewGiftPanelWidget)runnable.host).recyclerView;
         if (recyclerView != null) {
            recyclerView.scrollToPosition(runnable.position);
         }
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldSwallow(error)) {
            throw error;
         }
      }

      TraceSection.end("LiveNewGiftPanelWidget@197e.postScroll$1");
   }

   public static final void run$5(ARunnableS36S0101000_26 runnable) {
      TraceSection.begin("ViewerWishesSettingsPageV2@8107.scrollToPosition$1");

      try {
         Context context = ((ViewerWishesSettingsPageV2)runnable.host).getContext();
         // The scroller is built and given its target before the null check, so when layoutManager
         // is null it is simply discarded.
         SmoothScroller4 scroller = new CenterSmoothScroller8(context, 0);
         scroller.targetPosition = runnable.position;
         RecyclerView.LayoutManager layoutManager = ((ViewerWishesSettingsPageV2)runnable.host).layoutManager;
         if (layoutManager != null) {
            layoutManager.startSmoothScroll(scroller);
         }
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldSwallow(error)) {
            throw error;
         }
      }

      TraceSection.end("ViewerWishesSettingsPageV2@8107.scrollToPosition$1");
   }

   public static final void run$6(ARunnableS36S0101000_26 runnable) {
      TraceSection.begin("GiftPanelLeafV2@f893.onGiftPanelShowMonitor$1$1");

      try {
         runnable.reportLeafPanelShow();
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldSwallow(error)) {
            throw error;
         }
      }

      TraceSection.end("GiftPanelLeafV2@f893.onGiftPanelShowMonitor$1$1");
   }

   public static final void run$7(ARunnableS36S0101000_26 runnable) {
      TraceSection.begin("HighlightSpriteView@5477.initView$1$1");

      try {
         // The adapter is assigned to the range state before notifying, so the notification goes
         // to the cached adapter of this view.
         VideoTrimmerView view = (VideoTrimmerView)runnable.host;
         TrimState state = view.rangeState;
         state.trimAdapter = view.cachedAdapter;
         // The range always starts at 0 with position as the count; for example, position 8
         // refreshes items 0 through 7.
         state.notifyItemRangeChanged(0, runnable.position);
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldSwallow(error)) {
            throw error;
         }
      }

      TraceSection.end("HighlightSpriteView@5477.initView$1$1");
   }

   /**
    * Calls the director's onTaskFinished with position and the fixed reason string "noTask".
    */
   public static final void run$8(ARunnableS36S0101000_26 runnable) {
      TraceSection.begin("PlaybookDirector@b1f8.runPlaybookStep$1$newTaskStepRunnable$1");

      try {
         ((PlaybookDirector)runnable.host).onTaskFinished(runnable.position, "noTask");
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldSwallow(error)) {
            throw error;
         }
      }

      TraceSection.end("PlaybookDirector@b1f8.runPlaybookStep$1$newTaskStepRunnable$1");
   }

   public static final void run$9(ARunnableS36S0101000_26 runnable) {
      TraceSection.begin("BackpackGiftUtils@8b34.showBackpackGiftToast$1");

      try {
         // Host must be an Activity; position is passed to setTextRes and the toast is shown for
         // 3000 milliseconds.
         ToastBuilder6 toast = new ToastBuilder6((Activity)runnable.host);
         toast.setTextRes(runnable.position);
         toast.setDuration(3000L);
         toast.show();
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldSwallow(error)) {
            throw error;
         }
      }

      TraceSection.end("BackpackGiftUtils@8b34.showBackpackGiftToast$1");
   }

   /**
    * Two stages: a one-time performance report guarded by panelShowReported, then a panel-show log
    * written on every call, including calls after the first report.
    */
   public final void reportLeafPanelShow() {
      GiftPanelLeaf leaf = (GiftPanelLeaf)this.host;
      // The flag is set only at the end of this block, so a throw before then leaves it false and
      // the next call tries the report again.
      if (!leaf.panelShowReported) {
         String pageSessionId = leaf.pageSessionId;
         GiftRepository repository = GiftRepositoryHolder.current;
         String sessionId = repository.sessionId;
         int loadState = leaf.loadState;
         int loadStep = leaf.loadStep;
         GiftPanelTracker tracker = GiftPanelTracker.INSTANCE;
         int pageCount = GiftPanelTracker.pageCount;
         int shownCount = this.position;
         // For example, maxItems 8, extraItems 4 and loadedItems 10 give a visibleCount of min(12,
         // 10) = 10 and a firstScreenCount of min(8, 10) = 8.
         int visibleCount = Math.min(GiftPanelTracker.maxItems + GiftPanelTracker.extraItems, GiftPanelTracker.loadedItems);
         int firstScreenCount = Math.min(GiftPanelTracker.maxItems, GiftPanelTracker.loadedItems);
         // The final argument is false on this path and true in reportPanelShow.
         PerfReport report = new PerfReport(pageSessionId, sessionId, loadState, loadStep, pageCount, shownCount, visibleCount, firstScreenCount, false);
         TimingHolder timing = new TimingHolder(tracker);
         // The duration is the leaf's start time minus the repository's base time.
         DurationHolder duration = new DurationHolder(tracker, ((GiftPanelLeaf)this.host).startTimeMillis - repository.baseTime);
         MetricsHolder metrics = new MetricsHolder(tracker);
         // The same report and holder objects are later passed to PerfMonitor.report, so the gift
         // id lists attached below travel with them.
         PerfReporter.logStart(report, timing, duration, metrics);
         ArrayList<GiftPage> giftPages = leaf.giftPages;
         GiftPanelLeafViewModel viewModel = leaf.getLeafViewModel();
         LiveData itemsData;
         LinkedList panelItems;
         // With no view model or LiveData, panelItems stays null and every panel slot in the loop
         // below records id 0.
         if (viewModel != null && (itemsData = viewModel.panelItems) != null) {
            panelItems = (LinkedList)itemsData.getValue();
         } else {
            panelItems = null;
         }
         GiftPanelLeafViewModel receiverViewModel = ((GiftPanelLeaf)this.host).getLeafViewModel();
         LiveData receiverData;
         GiftReceiver receiver;
         String description;
         // Any missing link in the chain from view model to receiver description falls back to
         // "default".
         if (receiverViewModel == null || (receiverData = receiverViewModel.receiverState) == null || (receiver = (GiftReceiver)receiverData.getValue()) == null
               || (description = receiver.getDescription()) == null) {
            description = "default";
         }
         Room room = ((GiftPanelLeaf)this.host).room;
         if (room != null) {
            room.getId();
         }
         // A failure inside the comparison is logged and swallowed, so PerfMonitor.report and the
         // flag update still run.
         try {
            ArrayList<Long> panelGiftIds = new ArrayList<>();
            ArrayList<Long> pageGiftIds = new ArrayList<>();
            GiftPage defaultPage = null;
            // The first page with pageType 1 serves as the reference; when there is none, every
            // reference id is 0 and no reference gift counts as expensive.
            for (GiftPage page : giftPages) {
               if (page.pageType == 1) {
                  defaultPage = page;
                  break;
               }
            }
            boolean pageHasExpensiveGift = false;
            boolean panelHasExpensiveGift = false;
            // Compare the first 13 slots of the shown panel with the default page.
            for (int index = 0; index < 13; index++) {
               GiftPanelItem item;
               if (panelItems != null) {
                  // getOrNull returns null past the end of a short list, so missing slots become
                  // id 0 instead of throwing.
                  item = (GiftPanelItem)ListUtils17.getOrNull(index, panelItems);
               } else {
                  item = null;
               }
               Gift gift = GiftManager.inst().findGiftById(item != null ? item.getGiftId() : 0L);
               // Both lists receive exactly one entry per loop pass, 13 in all, aligned by index
               // with 0 for empty slots.
               panelGiftIds.add(Long.valueOf(gift != null ? gift.id : 0L));
               List<Gift> gifts;
               Gift pageGift;
               long pageGiftId;
               if (defaultPage != null && (gifts = defaultPage.gifts) != null) {
                  pageGift = (Gift)ListUtils17.getOrNull(index, gifts);
                  if (pageGift != null) {
                     pageGiftId = pageGift.id;
                  } else {
                     pageGiftId = 0L;
                  }
               } else {
                  pageGift = null;
                  pageGiftId = 0L;
               }
               pageGiftIds.add(Long.valueOf(pageGiftId));
               // The threshold is a diamondCount of 5000 or more; for example, a panel gift of
               // 6000 sets the flag even when the same slot on the page is empty.
               if ((gift != null ? gift.diamondCount : 0) >= 5000) {
                  panelHasExpensiveGift = true;
               }
               if (pageGift != null && pageGift.diamondCount >= 5000) {
                  pageHasExpensiveGift = true;
               }
            }
            // The lists are attached only if the whole loop finished; a throw midway leaves the
            // report without them.
            report.panelGiftIds = panelGiftIds;
            report.pageGiftIds = pageGiftIds;
            // Reported only in one direction: the shown panel has a gift of 5000 or more while the
            // reference page has none.
            if (!pageHasExpensiveGift && panelHasExpensiveGift) {
               PerfReporter.reportExpensiveGiftMismatch(description, panelGiftIds, pageGiftIds);
            }
         } catch (Throwable error) {
            Logger26.logException(error);
         }
         // The first timing argument is the uptime elapsed since the leaf's startTimeMillis at the
         // moment of reporting.
         PerfMonitor.report(report, timing, duration, metrics, SystemClock.uptimeMillis() - ((GiftPanelLeaf)this.host).startTimeMillis, GiftPanelTracker.getStartMillis(),
               GiftPanelTracker.getElapsedMillis(), GiftPanelTracker.lastStamp, 0L, 0L, 0);
         ((GiftPanelLeaf)this.host).panelShowReported = true;
      }
      int frequentCount = ((GiftPanelLeaf)this.host).frequentGiftIds.size();
      String area = "frequently_used_area";
      // This is the fallback: more than one frequent gift id gives "frequently_used_area" and one
      // or zero gives "none", for example a single id gives "none".
      String defaultArea = frequentCount > 1 ? "frequently_used_area" : "none";
      GiftPanelLeafViewModel areaViewModel = ((GiftPanelLeaf)this.host).getLeafViewModel();
      LiveData areaData;
      LinkedList areaItems;
      GiftPanelItem firstItem;
      ItemPayload payload;
      if (areaViewModel != null && (areaData = areaViewModel.panelItems) != null && (areaItems = (LinkedList)areaData.getValue()) != null
            && (firstItem = (GiftPanelItem)ListUtils17.firstOrNull(areaItems)) != null) {
         payload = firstItem.payload;
      } else {
         payload = null;
      }
      // Only an AreaPayload on the first panel item overrides the fallback: NoArea gives "none",
      // FeaturedArea gives "featured_area" and FrequentlyUsedArea keeps "frequently_used_area".
      // Any other GiftArea subtype throws NoWhenBranchException, which the try in run$6 hands to
      // the filter.
      if (payload instanceof AreaPayload) {
         AreaPayload areaPayload = (AreaPayload)payload;
         if (areaPayload != null) {
            GiftArea giftArea = areaPayload.area;
            if (giftArea instanceof NoArea) {
               area = "none";
            } else if (giftArea instanceof FeaturedArea) {
               area = "featured_area";
            } else if (!(giftArea instanceof FrequentlyUsedArea)) {
               throw new NoWhenBranchException();
            }
         } else {
            area = defaultArea;
         }
      } else {
         area = defaultArea;
      }
      GiftLeafRootViewModel rootViewModel = ((GiftPanelLeaf)this.host).getRootViewModel();
      // The data channel is null when there is no root view model; it is still passed to the
      // logger.
      DataChannel dataChannel = rootViewModel != null ? rootViewModel.dataChannel : null;
      String pageSessionId = ((GiftPanelLeaf)this.host).pageSessionId;
      String sessionId = GiftRepositoryHolder.current.sessionId;
      boolean landscape = DisplayUtils3.isLandscape();
      GiftPanelLeaf currentLeaf = (GiftPanelLeaf)this.host;
      String enterFrom = currentLeaf.enterFrom;
      String enterMethod = currentLeaf.enterMethod;
      List<Long> frequentGiftIds = currentLeaf.frequentGiftIds;
      List<Long> featuredGiftIds = currentLeaf.featuredGiftIds;
      List<Long> extraGiftIds = currentLeaf.extraGiftIds;
      Map<Long, GiftTagInfo> giftTags = currentLeaf.giftTags;
      GiftPanelLeafViewModel countViewModel = currentLeaf.getLeafViewModel();
      LiveData countData;
      LinkedList countItems;
      int giftCount;
      if (countViewModel != null && (countData = countViewModel.panelItems) != null && (countItems = (LinkedList)countData.getValue()) != null) {
         // For example, 20 items holding two GiftBannerItem entries and one GiftTipItem give a
         // count of 17. The count is 0 when no item list is available.
         giftCount = countItems.size();
         // Only real gifts are counted; banners, tips, badges and placeholders are skipped.
         for (Object item : countItems) {
            if (!(item instanceof GiftBannerItem) && !(item instanceof GiftPlaceholderItem) && !(item instanceof GiftTipItem) && !(item instanceof GiftBadgeItem)
                  && !(item instanceof PanelBannerItem)) {
               continue;
            }
            giftCount--;
         }
      } else {
         giftCount = 0;
      }
      Integer currentTabIndex = ((GiftPanelLeaf)this.host).getCurrentTabIndex();
      GiftPanelLeafViewModel giftViewModel = ((GiftPanelLeaf)this.host).getLeafViewModel();
      LiveData giftIdData;
      Long giftIdValue;
      long selectedGiftId;
      // The selected gift id falls back to 0 when the view model, its LiveData or its value is
      // absent.
      if (giftViewModel != null && (giftIdData = giftViewModel.selectedGiftId) != null && (giftIdValue = (Long)giftIdData.getValue()) != null) {
         selectedGiftId = giftIdValue;
      } else {
         selectedGiftId = 0L;
      }
      // This runs on every call, whether or not the one-time report above was sent.
      GiftLogger.logPanelShow(dataChannel, pageSessionId, sessionId, landscape, enterFrom, enterMethod, frequentGiftIds, featuredGiftIds, extraGiftIds, giftTags, giftCount, area,
            currentTabIndex, selectedGiftId, ((GiftPanelLeaf)this.host).monitorExtra);
   }

   /**
    * Unlike the leaf path, this has no reported flag, so each call sends a new report, with
    * position taken as the shown item count.
    */
   public final void reportPanelShow() {
      LiveNewGiftPanelWidget widget = (LiveNewGiftPanelWidget)this.host;
      GiftRepository repository = GiftRepositoryHolder.current;
      GiftPanelTracker tracker = GiftPanelTracker.INSTANCE;
      // For example, position 12, minItems 10 and maxItems 8 give a visible count of min(12, 10) =
      // 10 and a first-screen count of min(12, 8) = 8.
      PerfReport report = new PerfReport(widget.pageSessionId, repository.sessionId, widget.loadState, widget.loadStep, GiftPanelTracker.pageCount, this.position, Math.min(this.position, Math.max(GiftPanelTracker.minItems, GiftPanelTracker.maxItems)), Math.min(this.position, GiftPanelTracker.maxItems), true);
      TimingHolder timing = new TimingHolder(tracker);
      DurationHolder duration = new DurationHolder(tracker, ((LiveNewGiftPanelWidget)this.host).startTimeMillis - repository.baseTime);
      MetricsHolder metrics = new MetricsHolder(tracker);
      PerfReporter.logStart(report, timing, duration, metrics);
      // Uptime is read after logStart, so the elapsed value passed below includes the time spent
      // logging.
      long now = SystemClock.uptimeMillis();
      PerfMonitor.report(report, timing, duration, metrics, now - ((LiveNewGiftPanelWidget)this.host).startTimeMillis, GiftPanelTracker.getStartMillis(), GiftPanelTracker.getElapsedMillis(), GiftPanelTracker.lastStamp, 0L, 0L, 0);
   }

   // Runs the posted task selected by kind.
   @Override
   public final void run() {
      // Each case passes this instance to its static body, which reads host and position from it.
      switch(this.kind) {
         case 0:
            run$0(this);
            break;
         case 1:
            run$1(this);
            break;
         case 2:
            run$2(this);
            break;
         case 3:
            run$3(this);
            break;
         case 4:
            run$4(this);
            break;
         case 5:
            run$5(this);
            break;
         case 6:
            run$6(this);
            break;
         case 7:
            run$7(this);
            break;
         case 8:
            run$8(this);
            break;
         case 9:
            run$9(this);
            break;
         case 10:
            run$10(this);
            break;
         case 11:
            run$11(this);
            break;
         case 12:
            run$12(this);
      }

   }

   @Override
   public String toString() {
      // Prefixes the default Object text with the kind and an underscore, so instances with
      // different tasks can be told apart in logs.
      return this.kind + "_" + super.toString();
   }
}
