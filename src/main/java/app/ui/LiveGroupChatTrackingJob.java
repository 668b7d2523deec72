/*
 * Reports one group chat select event for each selected contact on the viewmodel's current contact
 * page. It reads the page items, falls back to an empty list when the contract, page or items are
 * missing, and filters the selected ones. For each of these it calls the group live analytics
 * service with the live id, entry source, group id, contact uid, friend flag, rank, total item
 * count, link duration and current user id. An item is skipped when the analytics service lookup
 * returns null.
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
   className = "com.ss.android.ugc.aweme.selector.uitls.LiveMetricHelper$trackGroupChatSelectPageClick$1",
   fileName = "LiveMetricHelper.kt",
   methodName = "invokeSuspend",
   lines = {}
)
public final class LiveGroupChatTrackingJob extends SuspendLambda implements Function2 {
   // Entry source passed unchanged into every event.
   public final String enterFrom;
   public final LiveGroupViewModel viewModel;
   // When true, the group id is read from the first page item's extras; when false, every event
   // carries a null group id.
   public final boolean isRoomCreate;

   public LiveGroupChatTrackingJob(LiveGroupViewModel viewModel, String enterFrom, boolean isRoomCreate, Continuation<? super LiveGroupChatTrackingJob> continuation) {
      super(2, (Continuation)continuation);
      this.viewModel = viewModel;
      this.enterFrom = enterFrom;
      this.isRoomCreate = isRoomCreate;
   }

   @Override
   public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
      // Builds a fresh copy bound to the completion continuation; invoke runs that copy
      // immediately.
      return (Continuation<Unit>)(Continuation)new LiveGroupChatTrackingJob(this.viewModel, this.enterFrom, this.isRoomCreate, (Continuation)completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SuspendBlock)(Object)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LiveMetricHelper@b7e6.trackGroupChatSelectPageClick$1");
      IntrinsicsJvm.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      ContactSelectorContract contract = (ContactSelectorContract)this.viewModel.contractLazy.getValue();
      ContactListData page;
      List items;
      // Any missing link among contract, page and items collapses to the empty list, so no event
      // is sent.
      if(contract == null || (page = contract.getCurrentPage()) == null || (items = page.items) == null) {
         items = EmptyItemList.INSTANCE;
      }

      ArrayList selected = new ArrayList<>();
      for(Object item : items) {
         if(((SelectorContactItem)item).currentSelected) {
            selected.add(item);
         }
      }

      LiveGroupViewModel viewModel = this.viewModel;
      String enterFrom = this.enterFrom;
      boolean isRoomCreate = this.isRoomCreate;
      // One event is reported per selected contact.
      for(SelectorContactItem item : (ArrayList<SelectorContactItem>)selected) {
         // The analytics service is looked up again for each selected item.
         IIMGroupLiveAnalytics analytics = PluggableExtentionKt.pluggableSpiForReal(IIMGroupLiveAnalytics.class);
         if(analytics != null) {
            String liveId = (String)viewModel.liveIdLazy.getValue();
            String groupId;
            if(isRoomCreate) {
               // The group id comes from the first item of the whole page, not from the selected
               // item, so every event in one run shares it; a non-String value gives null.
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

            Object contact = item.extras.get("contact");
            String uid;
            if(contact instanceof IMUser) {
               // Only IMUser contacts give a uid; any other contact type reports null.
               uid = ((BaseContact)contact).getUid();
            } else {
               uid = null;
            }

            Object followContact = item.extras.get("contact");
            boolean isFriend;
            // Follow status 2 sets isFriend; any other status, or a contact that is not an IMUser,
            // leaves it false.
            if(followContact instanceof IMUser && ((IMUser)followContact).getFollowStatus() == 2) {
               isFriend = true;
            } else {
               isFriend = false;
            }

            Object rankValue = item.extras.get("rank");
            // Rank and duration are reported only when stored as Integer; any other type, for
            // example a Long, becomes null.
            Integer rank = rankValue instanceof Integer ? (Integer)rankValue : null;
            // The total is the full page size, not the number selected: with 3 of 10 items
            // selected, each of the 3 events reports 10.
            Integer totalCount = BoxingUtils.boxInt(items.size());
            Object durationValue = item.extras.get("live_link_duration");
            analytics.trackGroupChatSelect(liveId, enterFrom, isRoomCreate, groupId, uid, isFriend, rank, totalCount, durationValue instanceof Integer ? (Integer)durationValue : null,
                  ServiceLocator15.instance.getUserId());
         }
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("LiveMetricHelper@b7e6.trackGroupChatSelectPageClick$1");
      return unit;
   }
}
