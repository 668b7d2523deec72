/*
 * Backs eight live-room dialog actions with one class, chosen by index in onAction. Each action
 * casts the untyped first and second fields to its own pair, for example Context and DataChannel
 * for index 0, or TrafficToolHolder and FlareTierItem for indexes 3 to 5. Most actions run a
 * callback, open a schema or report an analytics event, then dismiss the dialog. Only index 4
 * subscribes to an asynchronous call: it consumes a boost card for the current room, with the
 * request on an I/O scheduler and the result handled on the main scheduler. If a field's type does
 * not match its index, a ClassCastException is thrown when the action runs.
 */
package Y;

import app.ui.DialogAction4;
import app.ui.EventLogBuilder;
import app.ui.LiveCenterTracker;
import app.ui.LiveEventFactory;
import app.ui.LiveUtilsKt;
import app.ui.AdvancedMessageEventReporter;
import app.ui.TrafficToolHolder;
import app.ui.FlareTierItem;
import app.ui.GiftConstants;
import app.ui.InteractionTracker;
import app.ui.EventTimeHelper;
import app.ui.NumberParsingJvm;
import app.ui.ServiceLocator26;
import app.ui.PunishEventReporter;
import app.ui.IoScheduler2;
import app.ui.MainScheduler;
import app.ui.Logger26;
import app.ui.StringBuilderUtils;
import app.ui.ServiceLocator12;
import app.ui.CameraStringProvider;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.api.BroadcastRoomApi;
import com.bytedance.android.livesdk.broadcast.ShouldDoubleCheckSafetyEducationStatus;
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.android.livesdk.impl.revenue.announcement.widget.LivePrivilegeAnnouncementWidget;
import com.bytedance.android.livesdk.interaction.poll.ui.giftwidget.AbsPollWidget;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSafetyEducationSchema;
import com.bytedance.android.livesdk.model.message.PrivilegeAdvanceMessage;
import com.bytedance.android.livesdk.model.message.RoomNotifyMessage;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.jvm.functions.Function0;

import alrelin.api.anchor_data.FlareCard;
import alrelin.api.anchor_data.RealtimeLiveCenterDetailData;
import alrelin.api.anchor_data.RealtimeLiveCenterTrafficToolInfo;
import alrelin.api.boost.BoostTier;
import alrelin.api.boost.Card;

public class LiveDialogActionListener implements DialogAction4 {
   // Selects which dialog action runs in onAction.
   public final int index;
   public Object first;
   public Object second;

   public LiveDialogActionListener(final Object first, final Object second, final int index) {
      this.index = index;
      this.first = first;
      this.second = second;
   }
   
   /**
    * first is the Context that opens the safety education schema, and second is the DataChannel.
    * The channel is flagged so the safety education status is checked again before the
    * punish-verify report is sent.
    */
   public static final void openSafetyEducation(final LiveDialogActionListener liveDialogActionListener, final LiveDialog liveDialog) {
      ServiceLocator26.getService(IActionHandlerService.class).handle((Context)liveDialogActionListener.first, LiveSafetyEducationSchema.INSTANCE.getValue());
      final DataChannel dataChannel = (DataChannel)liveDialogActionListener.second;
      dataChannel.put(ShouldDoubleCheckSafetyEducationStatus.class, Boolean.TRUE);
      final LiveMode liveMode = (LiveMode)dataChannel.get(LiveModeChannel.class);
      String logStreamingType;
      // The streaming type falls back to LiveMode.VIDEO's value when the channel has no LiveMode
      // or its logStreamingType is null.
      if ((liveMode == null) || (logStreamingType = liveMode.logStreamingType) == null) {
         logStreamingType = LiveMode.VIDEO.logStreamingType;
      }
      PunishEventReporter.reportPunishVerify(dataChannel, "verify", logStreamingType);
      liveDialog.dismiss();
   }
   
   /**
    * Closes the dialog, calls updateDegradeState, then runs the cancel callback in first before
    * logging the exit popup click.
    */
   public static final void trackExitPopupCancel(final LiveDialogActionListener liveDialogActionListener, final LiveDialog liveDialog) {
      liveDialog.dismiss();
      EventTimeHelper.instance.getClass();
      EventTimeHelper.updateDegradeState();
      ((Function0)liveDialogActionListener.first).invoke();
      final EventLogBuilder event = LiveEventFactory.createEvent("livesdk_takepage_exit_event_popup_click");
      event.appendCommonParams();
      // putValue takes the value first and the key second, so this sets click_area to "cancel".
      // The next line sets enter_from to the CameraStringProvider entry from the DataChannel in
      // second.
      event.putValue("cancel", "click_area");
      event.putValue(((DataChannel)liveDialogActionListener.second).get(CameraStringProvider.class), "enter_from");
      event.eventLogger();
   }
   
   /**
    * first is the confirm callback and second the announcement widget. If the widget holds no
    * advance message, the "yes" report is sent with a null notify message.
    */
   public static final void confirmPrivilegeAnnouncement(final LiveDialogActionListener liveDialogActionListener, final LiveDialog liveDialog) {
      ((Function0)liveDialogActionListener.first).invoke();
      final LivePrivilegeAnnouncementWidget livePrivilegeAnnouncementWidget = (LivePrivilegeAnnouncementWidget)liveDialogActionListener.second;
      final DataChannel dataChannel = livePrivilegeAnnouncementWidget.dataChannel;
      final PrivilegeAdvanceMessage advanceMessage = livePrivilegeAnnouncementWidget.advanceMessage;
      RoomNotifyMessage notify;
      if (advanceMessage != null) {
         notify = advanceMessage.notify;
      }
      else {
         notify = null;
      }
      AdvancedMessageEventReporter.reportNotifyClick(dataChannel, notify, "yes");
      liveDialog.dismiss();
   }

   public static final void reportBoostStart(final LiveDialogActionListener liveDialogActionListener, final LiveDialog liveDialog) {
      LiveCenterTracker.instance.reportBoostCardConfirmClick(((TrafficToolHolder)liveDialogActionListener.first).host.getDataChannel(), ((FlareTierItem)liveDialogActionListener.second).card, "start");
      liveDialog.dismiss();
   }
   
   /**
    * A request is sent only when both the room id and the card id, parsed by parseLongOrNull, are
    * non-null. When either is null, no request goes out, but the "later" click is still reported
    * and the dialog still closes.
    */
   public static final void requestBoostCard(final LiveDialogActionListener liveDialogActionListener, final LiveDialog liveDialog) {
      final Room room = LiveUtilsKt.getRoom(((TrafficToolHolder)liveDialogActionListener.first).host.getDataChannel());
      Long id;
      if (room != null) {
         id = room.getId();
      }
      else {
         id = null;
      }
      final Card card = ((FlareTierItem)liveDialogActionListener.second).card;
      String cardId;
      Long longOrNull;
      if (card != null && (cardId = card.id) != null) {
         longOrNull = NumberParsingJvm.parseLongOrNull(cardId);
      }
      else {
         longOrNull = null;
      }
      // imagePath starts empty. It takes the image of the first flare-card tier whose goalTier
      // equals the card's goalTier. For example, tiers with goal tiers 1, 2 and 3 and a card with
      // goalTier 2 give the second tier's image; no match, or a null image, leaves "".
      if (id != null && longOrNull != null) {
         final RealtimeLiveCenterDetailData data = ((TrafficToolHolder)liveDialogActionListener.first).host.getDetailData();
         String imagePath = "";
         if (data != null) {
            final RealtimeLiveCenterTrafficToolInfo trafficToolInfo = data.trafficToolInfo;
            if (trafficToolInfo != null) {
               final FlareCard flareCard = trafficToolInfo.flareCard;
               if (flareCard != null) {
                  final List<BoostTier> tiers = flareCard.tiers;
                  if (tiers != null) {
                     final FlareTierItem flareTierItem = (FlareTierItem)liveDialogActionListener.second;
                     BoostTier boostTier = null;
                     for (final BoostTier boostTier2 : tiers) {
                        final Card card2 = flareTierItem.card;
                        // The null check sits inside the loop, so a null card matches no tier and
                        // imagePath stays empty.
                        if (card2 != null && boostTier2.goalTier == card2.goalTier) {
                           boostTier = boostTier2;
                           break;
                        }
                     }
                     if (boostTier != null && boostTier.imagePath != null) {
                        imagePath = boostTier.imagePath;
                     }
                  }
               }
            }
         }
         Logger26.log("LiveCenterProp", StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("img: ").append(imagePath)));
         // The consume call runs on IoScheduler2 and delivers on MainScheduler.
         // DispatchingConsumer10 receives the card id, image path and tier item for the success
         // path. LiveCallbackDispatcher3 receives the holder and item for the error path. Each
         // gets its own selector index.
         ServiceLocator12.locator().getClass();
         ((BroadcastRoomApi)ServiceLocator12.getService(BroadcastRoomApi.class)).boostCardConsume(id, longOrNull).subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get()).subscribe(new DispatchingConsumer10(longOrNull, imagePath, (FlareTierItem)liveDialogActionListener.second, 2), new LiveCallbackDispatcher3((TrafficToolHolder)liveDialogActionListener.first, (FlareTierItem)liveDialogActionListener.second, 29));
      }
      // Runs whether or not a request was sent. Any request completes after the dialog has already
      // been dismissed.
      LiveCenterTracker.instance.reportBoostCardConfirmClick(((TrafficToolHolder)liveDialogActionListener.first).host.getDataChannel(), ((FlareTierItem)liveDialogActionListener.second).card, "later");
      liveDialog.dismiss();
   }
   
   /**
    * Builds the failure event from the holder's data channel logs and the card's parameters. The
    * event is sent before the dialog closes.
    */
   public static final void reportBoostCardFail(final LiveDialogActionListener liveDialogActionListener, final LiveDialog liveDialog) {
      final DataChannel dataChannel = ((TrafficToolHolder)liveDialogActionListener.first).host.getDataChannel();
      final Card card = ((FlareTierItem)liveDialogActionListener.second).card;
      final EventLogBuilder event = LiveEventFactory.createEvent("livesdk_boost_card_fail_show");
      event.setDataChannelLogs(dataChannel);
      LiveCenterTracker.attachCardParams(event, card);
      event.putValue("errorMessage", "fail_reason");
      event.eventLogger();
      liveDialog.dismiss();
   }
   
   /**
    * Here first is the DataChannel and second the RoomNotifyMessage, unlike index 2, which reads
    * both from the widget.
    */
   public static final void cancelPrivilegeNotify(final LiveDialogActionListener liveDialogActionListener, final LiveDialog liveDialog) {
      AdvancedMessageEventReporter.reportNotifyClick((DataChannel)liveDialogActionListener.first, (RoomNotifyMessage)liveDialogActionListener.second, "cancel");
      liveDialog.dismiss();
   }
   
   /**
    * Runs the callback in first before dismissing, then tracks the poll close with the data
    * channel of the AbsPollWidget in second.
    */
   public static final void dismissPollWidget(final LiveDialogActionListener liveDialogActionListener, final LiveDialog liveDialog) {
      ((Function0)liveDialogActionListener.first).invoke();
      liveDialog.dismiss();
      InteractionTracker.trackPollClose(((AbsPollWidget)liveDialogActionListener.second).dataChannel, GiftConstants.pollSource, 1);
   }
   
   @Override
   public final void onAction(final LiveDialog liveDialog) {
      switch (this.index) {
         case 0: {
            openSafetyEducation(this, liveDialog);
            return;
         }
         case 1: {
            trackExitPopupCancel(this, liveDialog);
            return;
         }
         case 2: {
            confirmPrivilegeAnnouncement(this, liveDialog);
            return;
         }
         case 3: {
            reportBoostStart(this, liveDialog);
            return;
         }
         case 4: {
            requestBoostCard(this, liveDialog);
            return;
         }
         case 5: {
            reportBoostCardFail(this, liveDialog);
            return;
         }
         case 6: {
            cancelPrivilegeNotify(this, liveDialog);
            return;
         }
         case 7: {
            dismissPollWidget(this, liveDialog);
            return;
         }
         default: {
            return;
         }
      }
   }
}
