/*
 * Turns a single int-taking onSelect callback into one of 27 actions, chosen by the type given at
 * construction and run against target. Types 0 to 6 drive a LiveEffectGuidePresenter, an
 * InsertStickerTool or a PopupDismissListener5. Types 7, 8, 9 and 14 forward the index to an
 * IntResultCallback, 10 to 13 act on a GiftGuideWidget2, 15 and 16 on a PreviewViewerWishesWidget,
 * 17 and 18 on a LiveGiftIconView, 19 on DialogCallbacks2 and 20 to 22 on a PreviewInteractWidget.
 * Types 23 to 26 set click-type strings. The index is a forwarded value, a close-reason selector
 * or a 6/7/8 selector depending on the action, and a type outside 0 to 26 does nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewViewerWishesWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.playbook.PreviewInteractWidget;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PreviewActionDispatcher implements DismissListener10 {
   // Selects which of the bundled callbacks this instance runs.
   public final int type;
   public Object target;

   /**
    * Both branches store the callback in the same way, so this constructor behaves like the Object
    * one and only narrows the argument to IntResultCallback. A null callback is allowed, because
    * the actions that read it check for null.
    */
   public PreviewActionDispatcher(IntResultCallback callback, int type) {
      this.type = type;
      switch (type) {
         case 7:
         case 8:
            this.target = callback;
            break;
         default:
            this.target = callback;
      }
   }

   public PreviewActionDispatcher(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   /**
    * Ignores index, so types 0 and 1 both just call performAction on the presenter.
    */
   public static final void triggerFirstAction(PreviewActionDispatcher dispatcher, int index) {
      ((LiveEffectGuidePresenter)dispatcher.target).performAction();
   }

   public static final void triggerSecondAction(PreviewActionDispatcher dispatcher, int index) {
      ((LiveEffectGuidePresenter)dispatcher.target).performAction();
   }

   /**
    * Builds a BACKPACK_GIFTS bubble and passes it to dispatchGift along with the index. Every
    * bubble built in this class uses the same 0L, null and 24 arguments.
    */
   public static final void sendBackpackGift(PreviewActionDispatcher dispatcher, int index) {
      GuideBubbleInfo bubble = new GuideBubbleInfo(GiftBubbleType.BACKPACK_GIFTS, BubbleKind.BUBBLE, 0L, null, 24);
      ((GiftGuideWidget2)dispatcher.target).dispatchGift(bubble, index, null);
   }

   public static final void sendGiftGuide(PreviewActionDispatcher dispatcher, int index) {
      GuideBubbleInfo bubble = new GuideBubbleInfo(GiftBubbleType.GIFT_GUIDE, BubbleKind.BUBBLE, 0L, null, 24);
      ((GiftGuideWidget2)dispatcher.target).dispatchGift(bubble, index, null);
   }

   public static final void sendMatchItem(PreviewActionDispatcher dispatcher, int index) {
      GuideBubbleInfo bubble = new GuideBubbleInfo(GiftBubbleType.MATCH_ITEM, BubbleKind.BUBBLE, 0L, null, 24);
      ((GiftGuideWidget2)dispatcher.target).dispatchGift(bubble, index, null);
   }

   /**
    * Re-stamps the backpack tooltip state. It reads the current BackpackToolTipsVisibility through
    * cd0 and, if one exists, writes a new one through SS0 that keeps its roomId and ownerId but
    * sets the time to now. If nothing is stored, the channel is left untouched, and index is never
    * used.
    */
   public static final void refreshWishChannel(PreviewActionDispatcher dispatcher, int index) {
      BackpackToolTipsVisibility visibility = (BackpackToolTipsVisibility)((GiftGuideWidget2)dispatcher.target).dataChannel.cd0(BackpackToolTipsChannel.class);
      if (visibility != null) {
         DataChannel channel = ((GiftGuideWidget2)dispatcher.target).dataChannel;
         Class channelKey = BackpackToolTipsChannel.class;
         long now = TimeUtils5.nowMillis();
         long roomId = visibility.roomId;
         long ownerId = visibility.ownerId;
         channel.SS0(channelKey, new BackpackToolTipsVisibility(roomId, ownerId, now));
      }
   }

   /**
    * Passes the index unchanged to onProgress and skips a null target instead of throwing. Types
    * 7, 8 and 9 use identical helpers further down.
    */
   public static final void notifyNullableSelected(PreviewActionDispatcher dispatcher, int index) {
      IntResultCallback callback = (IntResultCallback)dispatcher.target;
      if (callback != null) {
         callback.onProgress(index);
      }
   }

   /**
    * Types 15 and 16 each reset one flag on the wishes widget and ignore index.
    */
   public static final void clearWishesVisible(PreviewActionDispatcher dispatcher, int index) {
      ((PreviewViewerWishesWidget)dispatcher.target).wishesVisible = false;
   }

   public static final void clearWishesEnabled(PreviewActionDispatcher dispatcher, int index) {
      ((PreviewViewerWishesWidget)dispatcher.target).entranceReady = false;
   }

   /**
    * Shows a COLOR_GIFT bubble if the icon view has a listener and schedules hideBubbleTask on the
    * view 300 ms later. It logs the close reason at once, mapped from index: 1 gives TIME_UP, 3
    * gives USER_CLOSE, and any other value, such as 2, gives OTHER.
    */
   public static final void sendColorGift(PreviewActionDispatcher dispatcher, int index) {
      GuideBubbleInfo bubble = new GuideBubbleInfo(GiftBubbleType.COLOR_GIFT, BubbleKind.BUBBLE, 0L, null, 24);
      GuideBubbleListener bubbleListener = ((LiveGiftIconView)dispatcher.target).getIView();
      if (bubbleListener != null) {
         bubbleListener.onBubbleShow(bubble);
      }

      LiveGiftIconView iconView = (LiveGiftIconView)dispatcher.target;
      HandlerHook.viewPostDelay(iconView, iconView.hideBubbleTask, 300L);
      switch(index) {
      case 1:
         GiftGuideTracker.trackClose(GiftCloseReason.TIME_UP, FansClubGiftType.GIFT_COLOR, null);
         return;
      case 3:
         GiftGuideTracker.trackClose(GiftCloseReason.USER_CLOSE, FansClubGiftType.GIFT_COLOR, null);
         return;
      default:
         GiftGuideTracker.trackClose(GiftCloseReason.OTHER, FansClubGiftType.GIFT_COLOR, null);
      }
   }

   /**
    * Works like sendColorGift for RANDOM_GIFT, except that it posts no hide task, so this helper
    * never hides the bubble.
    */
   public static final void sendRandomGift(PreviewActionDispatcher dispatcher, int index) {
      GuideBubbleInfo bubble = new GuideBubbleInfo(GiftBubbleType.RANDOM_GIFT, BubbleKind.BUBBLE, 0L, null, 24);
      GuideBubbleListener bubbleListener = ((LiveGiftIconView)dispatcher.target).getIView();
      if (bubbleListener != null) {
         bubbleListener.onBubbleShow(bubble);
      }

      switch(index) {
      case 1:
         GiftGuideTracker.trackClose(GiftCloseReason.TIME_UP, FansClubGiftType.RANDOM_GIFT, null);
         return;
      case 3:
         GiftGuideTracker.trackClose(GiftCloseReason.USER_CLOSE, FansClubGiftType.RANDOM_GIFT, null);
         return;
      default:
         GiftGuideTracker.trackClose(GiftCloseReason.OTHER, FansClubGiftType.RANDOM_GIFT, null);
      }
   }

   /**
    * Fetches onSelect from the callbacks holder and calls it with the boxed index, skipping a null
    * holder or a null function. Any Exception from the cast, the lookup or the function is caught
    * and sent to ViewUtils5.reportError, so it never reaches the caller.
    */
   public static final void invokeSelectionCallback(PreviewActionDispatcher dispatcher, int index) {
      try {
         DialogCallbacks2 callbacks = (DialogCallbacks2)dispatcher.target;
         if (callbacks != null) {
            Function1<Integer, Unit> onSelect = callbacks.getOnSelect();
            if (onSelect != null) {
               onSelect.invoke(index);
            }
         }
      } catch (Exception e) {
         ViewUtils5.reportError(e);
      }

   }

   /**
    * Runs the tool's action first and then records the click event, passing index as its argument.
    */
   public static final void trackTrymodeStickerClick(PreviewActionDispatcher dispatcher, int index) {
      ((InsertStickerTool)dispatcher.target).performAction();
      ((InsertStickerTool)dispatcher.target).getClass();
      InsertStickerTool.trackStickerClick(index, "livesdk_trymode_pm_live_sticker_click");
   }

   /**
    * Types 20 to 22 each reset one flag on the interact widget and ignore index.
    */
   public static final void clearInteractVisible(PreviewActionDispatcher dispatcher, int index) {
      ((PreviewInteractWidget)dispatcher.target).playbookRedDotShown = false;
   }

   public static final void clearViewerWishesMosGuidePending(PreviewActionDispatcher dispatcher, int index) {
      ((PreviewInteractWidget)dispatcher.target).viewerWishesMosGuidePending = false;
   }

   public static final void clearViewerWishesGuidePending(PreviewActionDispatcher dispatcher, int index) {
      ((PreviewInteractWidget)dispatcher.target).viewerWishesGuidePending = false;
   }

   /**
    * Index 6 sets guide_click_icon and index 8 breaks out to the final assignment of
    * guide_click_tip. Index 7 and any other value return early, leaving clickType as it was.
    */
   public static final void setGuideTipKey(PreviewActionDispatcher dispatcher, int index) {
      switch(index) {
      case 6:
         ((QuickModeEntrance)dispatcher.target).clickType = "guide_click_icon";
         return;
      case 7:
      default:
         return;
      case 8:
         break;
      }

      ((QuickModeEntrance)dispatcher.target).clickType = "guide_click_tip";
   }

   /**
    * Sets clickType only for index 6, so for index 8 this variant leaves it unchanged, unlike
    * setGuideKeyFromIndex.
    */
   public static final void setGuideHelperIconKey(PreviewActionDispatcher dispatcher, int index) {
      if (index == 6) {
         ((GuideHelper3)dispatcher.target).clickType = "guide_click_icon";
      }

   }

   /**
    * Applies the same 6/8 mapping as setGuideTipKey, but to a GuideHelper3.
    */
   public static final void setGuideKeyFromIndex(PreviewActionDispatcher dispatcher, int index) {
      switch(index) {
      case 6:
         ((GuideHelper3)dispatcher.target).clickType = "guide_click_icon";
         return;
      case 7:
      default:
         return;
      case 8:
         break;
      }

      ((GuideHelper3)dispatcher.target).clickType = "guide_click_tip";
   }

   /**
    * Icon-only variant for QuickModeEntrance, where index 6 sets guide_click_icon and every other
    * value is ignored.
    */
   public static final void setGuideIconKey(PreviewActionDispatcher dispatcher, int index) {
      if (index == 6) {
         ((QuickModeEntrance)dispatcher.target).clickType = "guide_click_icon";
      }

   }

   /**
    * Sets iconClickType only for index 6. It is reached through type 3, while type 4 also handles
    * index 8.
    */
   public static final void showGuideIconPm(PreviewActionDispatcher dispatcher, int index) {
      if (index == 6) {
         ((InsertStickerTool)dispatcher.target).iconClickType = "guide_click_icon";
      }

   }

   /**
    * Index 6 gives guide_click_icon and index 8 gives guide_click_tip, while any other value
    * leaves iconClickType as it was.
    */
   public static final void showGuideTipOrIconPm(PreviewActionDispatcher dispatcher, int index) {
      switch(index) {
      case 6:
         ((InsertStickerTool)dispatcher.target).iconClickType = "guide_click_icon";
         return;
      case 7:
      default:
         return;
      case 8:
         break;
      }

      ((InsertStickerTool)dispatcher.target).iconClickType = "guide_click_tip";
   }

   /**
    * Works like trackTrymodeStickerClick but records the ksong icon click event.
    */
   public static final void trackTrymodeKsongClick(PreviewActionDispatcher dispatcher, int index) {
      ((InsertStickerTool)dispatcher.target).performAction();
      ((InsertStickerTool)dispatcher.target).getClass();
      InsertStickerTool.trackStickerClick(index, "livesdk_trymode_anchor_ksong_icon_click");
   }

   /**
    * Ignores index and only asks the listener to dismiss.
    */
   public static final void dismissOnSelect(PreviewActionDispatcher dispatcher, int index) {
      ((PopupDismissListener5)dispatcher.target).onDismiss();
   }

   public static final void notifySelectedGift(PreviewActionDispatcher dispatcher, int index) {
      IntResultCallback callback = (IntResultCallback)dispatcher.target;
      if (callback != null) {
         callback.onProgress(index);
      }
   }

   public static final void notifySelectedItem(PreviewActionDispatcher dispatcher, int index) {
      IntResultCallback callback = (IntResultCallback)dispatcher.target;
      if (callback != null) {
         callback.onProgress(index);
      }
   }

   public static final void notifySelectedOption(PreviewActionDispatcher dispatcher, int index) {
      IntResultCallback callback = (IntResultCallback)dispatcher.target;
      if (callback != null) {
         callback.onProgress(index);
      }
   }

   /**
    * The case order does not follow the order of the helpers above; for example, type 10 runs
    * sendBackpackGift and type 26 runs setGuideIconKey. There is no default branch, so unmapped
    * types are silently ignored.
    */
   @Override
   public final void onSelect(int index) {
      switch (this.type) {
         case 0:
            triggerFirstAction(this, index);
            break;
         case 1:
            triggerSecondAction(this, index);
            break;
         case 2:
            trackTrymodeStickerClick(this, index);
            break;
         case 3:
            showGuideIconPm(this, index);
            break;
         case 4:
            showGuideTipOrIconPm(this, index);
            break;
         case 5:
            trackTrymodeKsongClick(this, index);
            break;
         case 6:
            dismissOnSelect(this, index);
            break;
         case 7:
            notifySelectedGift(this, index);
            break;
         case 8:
            notifySelectedItem(this, index);
            break;
         case 9:
            notifySelectedOption(this, index);
            break;
         case 10:
            sendBackpackGift(this, index);
            break;
         case 11:
            sendGiftGuide(this, index);
            break;
         case 12:
            sendMatchItem(this, index);
            break;
         case 13:
            refreshWishChannel(this, index);
            break;
         case 14:
            notifyNullableSelected(this, index);
            break;
         case 15:
            clearWishesVisible(this, index);
            break;
         case 16:
            clearWishesEnabled(this, index);
            break;
         case 17:
            sendColorGift(this, index);
            break;
         case 18:
            sendRandomGift(this, index);
            break;
         case 19:
            invokeSelectionCallback(this, index);
            break;
         case 20:
            clearInteractVisible(this, index);
            break;
         case 21:
            clearViewerWishesMosGuidePending(this, index);
            break;
         case 22:
            clearViewerWishesGuidePending(this, index);
            break;
         case 23:
            setGuideTipKey(this, index);
            break;
         case 24:
            setGuideHelperIconKey(this, index);
            break;
         case 25:
            setGuideKeyFromIndex(this, index);
            break;
         case 26:
            setGuideIconKey(this, index);
      }
   }
}
