/*
 * Turns pages of co-host history responses into one growing flat list of items and reports each
 * change to a ProcessorListener. Each onDataLoaded call first stores every room and extra-info
 * pair by user id in roomPairs. It then drops a trailing load-more row and lets the subclass's
 * processSessions append rows. Last, it appends a load-more or no-more footer and reports the
 * inserted range. A main-thread subscription to FollowPairEvent re-stores pairs that are already
 * known, and release clears all of this state.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.CohostHistoryResponse;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.common.utility.Logger;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public abstract class CohostResponseProcessor implements CohostHistoryListener {
   public final ProcessorListener listener;
   public final InviteListener inviteListener;
   public final List<BaseListItem> items;
   public final Map<Long, Pair<Room, RivalExtraInfo>> roomPairs;
   public EventSubscription subscription;
   public boolean hasMore;

   public CohostResponseProcessor(final ProcessorListener listener,
                                   final InviteListener inviteListener) {
      this.listener = listener;
      this.inviteListener = inviteListener;
      this.items = new ArrayList<>();
      this.roomPairs = new LinkedHashMap<>();
      // Starts true so that the first page may be requested before any response has arrived.
      this.hasMore = true;
      // Held so that release can dispose it. Events are delivered on the main thread, the same
      // thread that should touch items.
      this.subscription = (EventSubscription) EventCenter.getDefault()
         .ofType(FollowPairEvent.class)
         .observeOn(MainThreadScheduler.get())
         .subscribe(this::onEvent);
   }

   @Override
   public final List<BaseListItem> getItems() {
      return items;
   }

   @Override
   public final boolean hasMoreData() {
      return hasMore;
   }

   @Override
   public final void onDataLoaded(final CohostHistoryResponse.ResponseData data, final boolean isRefresh) {
      // Runs the subclass hook before any change, so a subclass can reset per-load state. An empty
      // hook keeps day headers and group indexes running across pages.
      resetState();
      Logger.i("CoHostHistoryResponseProcessorA",
               "processResponse start, hasMore:" + (data != null ? data.hasMore : null));

      // Register user info
      if (data != null && data.userInfos != null) {
         for (final var entry : data.userInfos.entrySet()) {
            putUserInfo(entry.getKey(), entry.getValue().room, entry.getValue().extraInfo);
         }
      }

      // Worked example: 10 items ending in a LoadMoreItem. previousSize is 10, and removing the
      // footer makes oldSize 9. Five new rows make 14, and the new footer makes 15. The listener
      // then gets onRangeInserted(9, 1, 6, items).
      final int previousSize = items.size();

      // Remove existing load-more item
      final boolean hadLoadMore;
      if (items.size() > 0 && ListProtector.get(items, items.size() - 1) instanceof LoadMoreItem) {
         ListProtector.remove(items, items.size() - 1);
         hadLoadMore = true;
      } else {
         hadLoadMore = false;
      }

      final int oldSize = items.size();
      processSessions(data);

      // A null response keeps hasMore true, so a later load can still be tried.
      hasMore = data == null || data.hasMore;

      // An empty list gets no footer at all.
      if (items.size() > 0) {
         if (hasMore) {
            if (items.size() > 0 && !(ListProtector.get(items, items.size() - 1) instanceof LoadMoreItem)) {
               items.add(new LoadMoreItem());
            }
         } else {
            if (items.size() > 0 && !(ListProtector.get(items, items.size() - 1) instanceof NoMoreItem)) {
               items.add(new NoMoreItem());
            }
         }
      }

      // Nothing is reported as inserted when the list did not grow. That happens when a page added
      // no rows and the same footer came back. onDataChanged is still called after it.
      if (items.size() > previousSize && listener != null) {
         listener.onRangeInserted(previousSize - (hadLoadMore ? 1 : 0),
                                  hadLoadMore ? 1 : 0,
                                  items.size() - oldSize,
                                  items);
      }
      if (listener != null) {
         listener.onDataChanged();
      }
   }

   @Override
   public final void onError(final Throwable t, final boolean isRefresh) {
      // The throwable and the refresh flag are ignored. Only the failure itself is reported.
      if (listener != null) {
         listener.onLoadError();
      }
   }

   public abstract void resetState();

   public abstract void processSessions(final CohostHistoryResponse.ResponseData data);

   @Override
   public void release() {
      items.clear();
      roomPairs.clear();
      if (subscription != null) {
         subscription.dispose();
      }
      subscription = null;
      hasMore = true;
   }

   public final void putUserInfo(final long userId,
                                 final Room room,
                                 final RivalExtraInfo extraInfo) {
      // Pairs with a null room or a null extra info are never stored.
      if (extraInfo == null) return;
      if (room == null) return;

      final boolean existed = roomPairs.get(userId) != null;
      roomPairs.put(userId, new Pair<>(room, extraInfo));
      // inviteListener is told only when the user id already had an entry, that is on a
      // replacement. A first-time store stays silent.
      if (!existed) return;
      if (inviteListener != null) {
         inviteListener.onInviteAccepted(userId, room, extraInfo);
      }
   }

   public final void onEvent(final FollowPairEvent event) {
      if (event == null || event.pair == null) return;
      // Looks the pair up by the event's user id, then stores it again under its room owner's id.
      // If that id has an entry, putUserInfo notifies inviteListener.
      final var existing = roomPairs.get(event.pair.userId);
      if (existing != null) {
         putUserInfo(existing.getFirst().getOwner().getId(),
                     existing.getFirst(),
                     existing.getSecond());
      }
   }
}
