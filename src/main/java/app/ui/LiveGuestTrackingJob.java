/*
 * Sends a single guest select summary event for the viewmodel's current contact page. It reads the
 * page items, using an empty list when the contract, page or items are missing. It derives counts
 * and comma-joined uid strings for the selected contacts and for the selected friends. These go to
 * the group live analytics service along with the live id, entry source, optional group id and
 * current user id. When that service is absent, nothing is computed or sent.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.service.analytics.IIMGroupLiveAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBlock;

@CoroutineMetadata(
   className = "com.ss.android.ugc.aweme.selector.uitls.LiveMetricHelper$trackGuestGroupSelectPageClickEvent$1",
   fileName = "LiveMetricHelper.kt",
   methodName = "invokeSuspend",
   lines = {}
)
public final class LiveGuestTrackingJob extends SuspendLambda implements Function2 {
   public final String enterFrom;
   public final LiveGroupViewModel viewModel;
   // Controls whether a group id is looked up; when false, the event always reports a null group
   // id.
   public final boolean isRoomCreate;

   public LiveGuestTrackingJob(LiveGroupViewModel viewModel, String enterFrom, boolean isRoomCreate, Continuation<? super LiveGuestTrackingJob> continuation) {
      super(2, (Continuation)continuation);
      this.viewModel = viewModel;
      this.enterFrom = enterFrom;
      this.isRoomCreate = isRoomCreate;
   }

   @Override
   public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
      // Copies the captured viewmodel, entry source and flag into a new instance bound to the
      // completion; invoke runs that copy at once.
      return (Continuation<Unit>)(Continuation)new LiveGuestTrackingJob(this.viewModel, this.enterFrom, this.isRoomCreate, (Continuation)completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SuspendBlock)(Object)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LiveMetricHelper@b7e6.trackGuestGroupSelectPageClickEvent$1");
      IntrinsicsJvm.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      ContactSelectorContract contract = (ContactSelectorContract)this.viewModel.contractLazy.getValue();
      ContactListData page;
      List items;
      // A missing contract, page or items list becomes the empty list, and the event is then still
      // sent with all counts at zero.
      if(contract == null || (page = contract.getCurrentPage()) == null || (items = page.items) == null) {
         items = EmptyItemList.INSTANCE;
      }

      IIMGroupLiveAnalytics analytics = PluggableExtentionKt.pluggableSpiForReal(IIMGroupLiveAnalytics.class);
      if(analytics != null) {
         String liveId = (String)this.viewModel.liveIdLazy.getValue();
         String enterFrom = this.enterFrom;
         boolean isRoomCreate = this.isRoomCreate;
         // The total covers the whole page, selected or not.
         Integer totalCount = BoxingUtils.boxInt(items.size());

         ArrayList selected = new ArrayList<>();
         for(Object item : items) {
            if(((SelectorContactItem)item).currentSelected) {
               selected.add(item);
            }
         }
         Integer selectedCount = BoxingUtils.boxInt(selected.size());

         // Each derived value filters the selected items again with the same currentSelected test,
         // so all of them start from the same set.
         ArrayList selectedForFriends = new ArrayList<>();
         for(Object item : items) {
            if(((SelectorContactItem)item).currentSelected) {
               selectedForFriends.add(item);
            }
         }
         ArrayList selectedFriends = new ArrayList<>();
         for(Object item : selectedForFriends) {
            Object contact = ((SelectorContactItem)item).extras.get("contact");
            // Follow status 2 counts the item as a friend; contacts that are not IMUser are never
            // counted.
            if(contact instanceof IMUser && ((IMUser)contact).getFollowStatus() == 2) {
               selectedFriends.add(item);
            }
         }
         Integer friendCount = BoxingUtils.boxInt(selectedFriends.size());

         ArrayList selectedForUids = new ArrayList<>();
         for(Object item : items) {
            if(((SelectorContactItem)item).currentSelected) {
               selectedForUids.add(item);
            }
         }
         // The size helper, with 10 as its fallback argument, sets the initial capacity; this
         // affects only allocation.
         ArrayList selectedUidList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(selectedForUids, 10));
         for(SelectorContactItem item : (ArrayList<SelectorContactItem>)selectedForUids) {
            Object contact = item.extras.get("contact");
            String uid;
            if(contact instanceof IMUser) {
               uid = ((BaseContact)contact).getUid();
            } else {
               uid = null;
            }
            // A contact that is not an IMUser adds a null entry, so the list keeps one entry per
            // selected item.
            selectedUidList.add(uid);
         }
         // Joins the selected uids with commas; for example, uids 11 and 22 give "11,22".
         String selectedUids = ListUtils17.joinToString(selectedUidList, ",", null, null, null, 62);

         ArrayList selectedForFriendUids = new ArrayList<>();
         for(Object item : items) {
            if(((SelectorContactItem)item).currentSelected) {
               selectedForFriendUids.add(item);
            }
         }
         ArrayList friendsForUids = new ArrayList<>();
         for(Object item : selectedForFriendUids) {
            Object contact = ((SelectorContactItem)item).extras.get("contact");
            if(contact instanceof IMUser && ((IMUser)contact).getFollowStatus() == 2) {
               friendsForUids.add(item);
            }
         }
         ArrayList friendUidList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(friendsForUids, 10));
         for(SelectorContactItem item : (ArrayList<SelectorContactItem>)friendsForUids) {
            Object contact = item.extras.get("contact");
            String uid;
            if(contact instanceof IMUser) {
               uid = ((BaseContact)contact).getUid();
            } else {
               uid = null;
            }
            friendUidList.add(uid);
         }
         // The same join for friends only: if only uid 22 is a friend, the string is "22".
         String friendUids = ListUtils17.joinToString(friendUidList, ",", null, null, null, 62);

         String groupId;
         if(this.isRoomCreate) {
            // The group id is read from the first page item's extras, and that item need not be
            // selected; a non-String value gives null.
            SelectorContactItem first = (SelectorContactItem)ListUtils17.getFirstOrNull(items);
            Map<String, Object> extras;
            Object groupValue;
            if(first != null && (extras = first.extras) != null) {
               groupValue = extras.get("room_create_group_id");
            } else {
               groupValue = null;
            }
            if(groupValue instanceof String) {
               groupId = (String)groupValue;
            } else {
               groupId = null;
            }
         } else {
            groupId = null;
         }

         // One summary event per run, carrying both counts and both uid strings.
         analytics.trackGuestSelect(liveId, enterFrom, isRoomCreate, totalCount, selectedCount, friendCount, selectedUids, friendUids, groupId, ServiceLocator15.instance.getUserId());
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("LiveMetricHelper@b7e6.trackGuestGroupSelectPageClickEvent$1");
      return unit;
   }
}
