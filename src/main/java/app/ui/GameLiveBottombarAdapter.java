/*
 * Recycler adapter for a feed of live game rooms, with a loading footer after the last item.
 * loadFlow disposes any previous FeedRequest and starts a refresh or load-more through
 * GameLiveBottombarFeedProvider. The success and error callbacks write back hasMore, lastLoadTime
 * and currentRequest. A live currentRequest holds back holder tasks and auto-play. Attached items
 * log show events built from their room and enter config. onDestroy disposes the request, releases
 * tracked players and clears the provider cache.
 */
package app.ui;

import Y.AdapterTaskRunnable;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.game.GameliveBottombarFlowSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GameLiveBottombarAdapter extends RecyclerAdapter implements BottombarFeedDelegate {
   /**
    * Set from the server flag by the success callback. It decides whether the footer's loading
    * view is visible.
    */
   public boolean hasMore;
   public GameRoomViewHolder currentHolder;
   /**
    * Hash of the RecyclerView's context. It is compared with the static lastContextHash so the
    * page-show event is logged once per context.
    */
   public int contextHash;
   /**
    * Set at construction and on each successful load; canSwitch measures elapsed time from it.
    */
   public long lastLoadTime;
   /**
    * The in-flight load. Null or disposed means idle, which lets onHolderBound and
    * scheduleAutoPlay post their tasks.
    */
   public FeedRequest currentRequest;
   /**
    * Null while detached, so posting holder tasks, clears and auto-play is skipped then.
    */
   public RecyclerView recyclerView;
   /**
    * Held by weak references, so tracked players can be collected; onDestroy releases whichever
    * are still reachable.
    */
   public final Set<WeakReference<FeedVideoPlayer>> players;
   public Context context;
   /**
    * Static, so every adapter instance shares it. Starting at -1 makes the first attached item
    * fire the page-show event, unless a context hash happens to equal -1.
    */
   public static int lastContextHash;
   /**
    * A synchronized list, so each single call locks it. The item count is always this size plus
    * one for the footer.
    */
   public final List<GameBottomBarVideoItem> items;
   public final FeedStateHolder stateHolder;

   static {
      GameLiveBottombarAdapter.lastContextHash = -1;
   }

   /**
    * hasMore starts true, so the footer shows its loading view before the first response arrives.
    */
   public GameLiveBottombarAdapter(int unused) {
      super();
      List<GameBottomBarVideoItem> list = Collections.synchronizedList(new ArrayList<>());
      this.items = list;
      this.hasMore = true;
      this.stateHolder = new FeedStateHolder();
      this.players = new LinkedHashSet<>();
      this.lastLoadTime = System.currentTimeMillis();
   }

   @Override
   public RecyclerAdapter<?> createAdapter() {
      return this;
   }

   @Override
   public boolean hasMore() {
      return this.hasMore;
   }

   @Override
   public int getItemCount() {
      // The extra position is the footer, so an empty list still gives a count of 1.
      return this.items.size() + 1;
   }

   @Override
   public int getItemViewType(int position) {
      // Example: with 3 items, positions 0 to 2 are rooms (type 0) and position 3 is the footer
      // (type 1).
      byte viewType;
      // the position after the last item is the loading footer
      if (position >= this.items.size()) {
         viewType = 1;
      } else {
         viewType = 0;
      }

      return viewType;
   }

   /**
    * Builds string event params from an item. It returns an empty map when the item, its room or
    * its enter config is null. Game extras are added only when the config's rooms data carries a
    * gameLiveExtra map, and each absent extra becomes an empty string.
    */
   public static Map buildRoomParams(GameBottomBarVideoItem item) {
      LinkedHashMap params = new LinkedHashMap();
      if (item != null) {
         Room room = item.feedRoom;
         if (room != null && item.enterRoomConfig != null) {
            User owner = room.getOwner();
            Object anchorId;
            // A room without an owner gets an empty anchor id instead of a number.
            if (owner != null) {
               anchorId = Long.valueOf(owner.getId());
            } else {
               anchorId = "";
            }

            Room feedRoom = item.feedRoom;
            long roomId;
            if (feedRoom != null) {
               roomId = feedRoom.getId();
            } else {
               roomId = 0L;
            }

            params.put("anchor_id", anchorId.toString());
            params.put("room_id", String.valueOf(roomId));
            params.put("btn_name", "live_room");
            EnterRoomConfig config = item.enterRoomConfig;
            if (config != null) {
               EnterRoomConfig.RoomsData roomsData = config.mRoomsData;
               if (roomsData != null) {
                  Map<String, String> extra = roomsData.gameLiveExtra;
                  if (extra != null) {
                     String pageType;
                     // The flow setting chooses between the hero and plain page type values.
                     if (GameliveBottombarFlowSetting.enableFlowPageChoice) {
                        pageType = "bottombar_feed_hero";
                     } else {
                        pageType = "bottombar_feed";
                     }

                     Object value = extra.get("tag_name");
                     params.put("game_name", value != null ? value : "");
                     params.put("page_type", pageType);
                     value = extra.get("bottombar_content_type");
                     params.put("bottom_bar_type", value != null ? value : "");
                     value = extra.get("bottombar_content");
                     params.put("bottombar_content", value != null ? value : "");
                     value = extra.get("related_from_request_id");
                     params.put("related_from_request_id", value != null ? value : "");
                     value = extra.get("related_from_video_id");
                     params.put("related_from_video_id", value != null ? value : "");
                     value = extra.get("is_in_more_list");
                     params.put("is_in_more_list", value != null ? value : "");
                     value = extra.get("bottombar_content_tag");
                     params.put("bottombar_content_tag", value != null ? value : "");
                     value = extra.get("click_timestamp");
                     params.put("click_timestamp", value != null ? value : "");
                     value = extra.get("request_timestamp");
                     params.put("request_timestamp", value != null ? value : "");
                     value = extra.get("request_success_timestamp");
                     params.put("request_success_timestamp", value != null ? value : "");
                  }
               }
            }
         }
      }

      return params;
   }

   @Override
   public void onHolderBound(RecyclerView.ViewHolder holder, int position) {
      // Holder tasks wait while a load is in flight. Once a callback clears or dispose marks the
      // request, a later bind posts an AdapterTaskRunnable for this holder, but only while
      // attached.
      FeedRequest request = this.currentRequest;
      if (request != null && !request.disposed) {
         return;
      }

      RecyclerView view = this.recyclerView;
      if (view != null) {
         ViewPostUtils.postSafely(view, new AdapterTaskRunnable(holder, 17));
      }
   }

   @Override
   public void onAttachedToRecyclerView(RecyclerView view) {
      super.onAttachedToRecyclerView(view);
      // Kept so posted work can run on the view's thread; cleared again on detach.
      this.recyclerView = view;
      Context viewContext = view.getContext();
      int hash;
      // A null context gives hash 0.
      if (viewContext != null) {
         hash = viewContext.hashCode();
      } else {
         hash = 0;
      }

      this.contextHash = hash;
      Logger26.i("GameLiveBottombarVideoAdapter", "Adapter attached to RecyclerView, current sourceItems count: " + this.items.size());
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      this.context = parent.getContext();
      boolean catchCrash = true;
      int layoutId;
      // View type 1 inflates the footer layout and any other type the room card; both use
      // GameRoomViewHolder.
      if (viewType == 1) {
         layoutId = R.layout.gkv;
      } else {
         layoutId = R.layout.glc;
      }

      View view = ViewUtils5.inflate(ViewUtils5.getInflater(parent.getContext()), layoutId, parent, false);
      RecyclerView.ViewHolder holder = new GameRoomViewHolder(this, view);
      // tagging is best effort
      try {
         View itemView = holder.itemView;
         if (itemView != null) {
            itemView.setTag(R.id.ec2, ViewTagHelper.tagFor(parent));
         }
      } catch (Throwable ignored) {
      }

      // Tags the item view with the parent's hash code.
      holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
      try {
         // inflate is called with attach set to false. If the view still has a parent and the
         // setting allows it, the case is reported and the view detached from that parent. The
         // setting defaults to true and stays true if reading it fails.
         if (holder.itemView.getParent() != null) {
            try {
               SettingsManager settings = SettingsManager.getInstance();
               catchCrash = settings.getBooleanValue("catch_onCreateViewHolder_crash", true);
            } catch (Exception ignored) {
            }

            if (catchCrash) {
               ErrorReporter22.report((new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")).append(GameRoomViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());
               ViewGroup oldParent = (ViewGroup)holder.itemView.getParent();
               if (oldParent != null) {
                  ViewUtils5.removeFromParent(holder.itemView, oldParent);
               }
            }
         }
      } catch (Exception e) {
         ExceptionReporter2.report(e);
         ErrorReporter5.report(e);
      }

      // Records this holder's class name in a static field as the last created holder.
      ViewHolderNameRecorder.lastHolderName = GameRoomViewHolder.class.getName();
      return holder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      GameRoomViewHolder holder = (GameRoomViewHolder)viewHolder;
      boolean valid;
      // Valid positions run from 0 to items.size() inclusive, the last being the footer; any other
      // position is only logged.
      if (position >= 0 && position <= this.items.size()) {
         valid = true;
      } else {
         valid = false;
      }

      if (!valid) {
         Logger26.w("GameLiveBottombarVideoAdapter", "onBindViewHolder called with invalid position: " + position + ", sourceItems size: " + this.items.size());
      } else {
         int viewType = this.getItemViewType(position);
         if (viewType != 0) {
            if (viewType == 1) {
               Logger26.i("GameLiveBottombarVideoAdapter", "Binding loading view at position " + position);
               // The footer's loading view is set to 0 (View.VISIBLE) while more pages exist.
               // Otherwise it is set to 4 (View.INVISIBLE), which keeps its space.
               if (this.hasMore) {
                  View loadingView = holder.loadingView;
                  if (loadingView != null) {
                     ViewUtils5.setVisibility(0, loadingView);
                  }
               } else {
                  View loadingView = holder.loadingView;
                  if (loadingView != null) {
                     ViewUtils5.setVisibility(4, loadingView);
                  }
               }
            }
         } else {
            if (position < this.items.size()) {
               GameBottomBarVideoItem item = this.items.get(position);
               // Stores the position on the holder before the room is bound.
               holder.position = position;
               holder.bindRoom(holder, item);
               Logger26.i("GameLiveBottombarVideoAdapter", "Binding item at position " + position + ": " + (item.feedRoom != null ? item.feedRoom.getTitle() : null));
            }
         }
      }
   }

   @Override
   public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
      super.onViewAttachedToWindow(holder);
      // Binding position -1 (no position) and the footer position are both skipped.
      int position = holder.getBindingAdapterPosition();
      boolean inRange;
      if (position != -1 && position < this.items.size()) {
         inRange = true;
      } else {
         inRange = false;
      }

      if (inRange) {
         GameBottomBarVideoItem item = ListProtector.get(this.items, position);
         // Only items with both a room and an enter config log the per-item show event, which are
         // the cases where buildRoomParams fills the map.
         if (item != null && item.feedRoom != null && item.enterRoomConfig != null) {
            EventLogBuilder showEvent = LiveEventFactory.createEvent("livesdk_bottombar_live_rec_show");
            showEvent.putAllParams(buildRoomParams(item));
            showEvent.eventLogger();
         }

         int hash = this.contextHash;
         // The page-show event fires once per new context, from the first in-range item attached
         // after the context hash changes.
         if (hash != lastContextHash) {
            lastContextHash = hash;
            GameBottomBarVideoItem pageItem = ListProtector.get(this.items, position);
            if (pageItem != null) {
               Map params = buildRoomParams(pageItem);
               Long parsed;

               // Each timestamp is parsed as a long; a missing or non-numeric value falls back to
               // 0.
               String clickValue = (String)params.get("click_timestamp");
               long clickTime;
               if (clickValue != null && (parsed = Strings.toLongOrNull(clickValue)) != null) {
                  clickTime = parsed;
               } else {
                  clickTime = 0L;
               }

               String requestValue = (String)params.get("request_timestamp");
               long requestTime;
               if (requestValue != null && (parsed = Strings.toLongOrNull(requestValue)) != null) {
                  requestTime = parsed;
               } else {
                  requestTime = 0L;
               }

               long successTime = 0L;
               String successValue = (String)params.get("request_success_timestamp");
               if (successValue != null) {
                  parsed = Strings.toLongOrNull(successValue);
                  if (parsed != null) {
                     successTime = parsed;
                  }
               }

               long now = System.currentTimeMillis();
               EventLogBuilder pageEvent = LiveEventFactory.createEvent("livesdk_bottombar_double_column_page_show");
               // putValue takes the value first and the key second.
               pageEvent.putValue("mlbb", "page_type");
               Object videoId = params.get("related_from_video_id");
               pageEvent.putValue(videoId != null ? videoId : "", "related_from_video_id");
               Object bottomBarType = params.get("bottom_bar_type");
               pageEvent.putValue(bottomBarType != null ? bottomBarType : "", "bottom_bar_type");
               // Example: click 1000, request 1200, success 1500 and now 2000 give 200, 300, 500
               // and a total of 1000. A zero timestamp makes its durations measure from the epoch.
               pageEvent.putValue(String.valueOf(requestTime - clickTime), "state_1_duration");
               pageEvent.putValue(String.valueOf(successTime - requestTime), "state_2_duration");
               pageEvent.putValue(String.valueOf(now - successTime), "state_3_duration");
               pageEvent.putValue(String.valueOf(now - clickTime), "duration");
               pageEvent.eventLogger();
            }
         }
      }

   }

   @Override
   public void onDestroy() {
      Logger26.i("GameLiveBottombarVideoAdapter", "destroy（）----");
      // Disposing first runs the request's cancel callback; the field is then cleared either way.
      FeedRequest request = this.currentRequest;
      if (request != null) {
         request.dispose();
      }

      this.currentRequest = null;
      // Releases each still-reachable player and skips collected ones; the set is emptied
      // afterwards.
      for (WeakReference<FeedVideoPlayer> reference : this.players) {
         FeedVideoPlayer player = reference.get();
         if (player != null) {
            player.release();
         }
      }

      this.players.clear();
      GameLiveBottombarFeedProvider.clearCache();
   }

   @Override
   public void onDetachedFromRecyclerView(RecyclerView view) {
      super.onDetachedFromRecyclerView(view);
      Logger26.i("GameLiveBottombarVideoAdapter", "Adapter detached from RecyclerView, clearing reference");
      // With the reference null, later work that needs the view is skipped.
      this.recyclerView = null;
   }

   @Override
   public void loadFlow(Context context, Map<String, String> params, String enterFromMerge, String enterMethod, long heroId, boolean isRefresh, FeedCountListener countListener) {
      // Only one request is tracked at a time: the previous one is disposed, firing its cancel
      // callback, before a new one is built.
      FeedRequest previous = this.currentRequest;
      if (previous != null) {
         previous.dispose();
      }

      this.currentRequest = null;
      Logger26.i("GameLiveBottombarVideoAdapter", "loadFeedData[heroId=" + heroId + "] starting new request, cancelling previous if any, isRefresh: " + isRefresh);
      // A refresh posts an AdapterTaskRunnable for this adapter before loading, and only while
      // attached.
      if (isRefresh) {
         Logger26.i("GameLiveBottombarVideoAdapter", "Loading feed[heroId=" + heroId + "] data, isRefresh: stop lastPlaying");
         Logger26.i("GameLiveBottombarVideoAdapter", "safeClearAdapter old size: " + this.items.size());
         RecyclerView view = this.recyclerView;
         if (view != null) {
            HandlerHook.viewPost(view, new AdapterTaskRunnable(this, 18));
         }
      }

      Logger26.i("GameLiveBottombarVideoAdapter", "Loading feed[heroId=" + heroId + "] data, isRefresh: " + isRefresh + ", current items: " + this.items.size());
      FeedLoadSuccessCallback onSuccess = new FeedLoadSuccessCallback(heroId, this, isRefresh, countListener);
      FeedRequestErrorCallback onError = new FeedRequestErrorCallback(heroId, this);
      // The same success and error callbacks are given both to the request and to the page
      // listener below.
      this.currentRequest = new FeedRequest(context, params, enterFromMerge, enterMethod, heroId, isRefresh, onSuccess, onError, new FeedRequestDisposedCallback(heroId));
      if (this.currentRequest.disposed) {
         Logger26.w("GameLiveBottombarVideoAdapter", "Cannot start disposed feed request[heroId=" + heroId + ']');
         return;
      }

      Logger26.i("GameLiveBottombarVideoAdapter", "Starting feed request[heroId=" + heroId + "]: " + (isRefresh ? "refresh" : "loadMore"));
      PageLoadListener listener = new PageLoadListener(heroId, onSuccess, onError);
      // A refresh clears the provider cache and requests with load type "related_live_refresh";
      // load-more uses "related_live_loadmore".
      if (isRefresh) {
         Logger26.i("GameLiveBottombarFeedProvider", "refreshFeedData[heroId=" + heroId + "] called with params: context=" + context + ", params=" + params + ", enterFromMerge=" + enterFromMerge + ", enterMethod=" + enterMethod + ", callback=provided");
         GameLiveBottombarFeedProvider.clearCache();
         GameLiveBottombarFeedProvider.requestFeed(context, params, enterFromMerge, enterMethod, "related_live_refresh", heroId, listener);
         return;
      }

      Logger26.i("GameLiveBottombarFeedProvider", "loadMoreFeedData[heroId=" + heroId + "] called with params: context=" + context + ", params=" + params + ", enterFromMerge=" + enterFromMerge + ", enterMethod=" + enterMethod + ", callback=provided");
      // When the provider's feed state says no more data remains, the error is passed straight to
      // the listener and no request is sent.
      if (!GameLiveBottombarFeedProvider.feedState.hasMore) {
         Logger26.w("GameLiveBottombarFeedProvider", "No more feed data available");
         listener.onError("No more data available", "related_live_loadmore");
         return;
      }

      GameLiveBottombarFeedProvider.requestFeed(context, params, enterFromMerge, enterMethod, "related_live_loadmore", heroId, listener);
   }

   @Override
   public void scheduleAutoPlay() {
      // Auto-play needs the setting turned on and no load in flight. It runs 500 ms later through
      // the RecyclerView, and not at all while detached.
      if (!GameliveBottombarFlowSetting.enableGameLiveAutoPlay) {
         return;
      }

      FeedRequest request = this.currentRequest;
      if (request != null && !request.disposed) {
         return;
      }

      RecyclerView view = this.recyclerView;
      if (view != null) {
         HandlerHook.viewPostDelay(view, new AdapterTaskRunnable(this, 16), 500L);
      }
   }

   @Override
   public void onShow() {
      // Showing pauses the current holder's player, if there is one.
      GameRoomViewHolder holder = this.currentHolder;
      if (holder != null) {
         FeedVideoPlayer player = holder.getPlayer();
         if (player != null) {
            player.pause();
         }
      }

   }

   @Override
   public boolean canSwitch() {
      long now = System.currentTimeMillis();
      // Example: with an interval of 5 seconds, switching is allowed once more than 5000 ms have
      // passed since construction or the last successful load. Errors do not reset this clock.
      return now - this.lastLoadTime > GameliveBottombarFlowSetting.fragmentCheckIntervalSecond * 1000L;
   }
}
