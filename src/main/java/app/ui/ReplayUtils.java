/*
 * Decides and applies visibility for preview widgets. A widget shows only when its entry in
 * widgetVisibleMap is true and every visibility channel registered for it in widgetChannels holds
 * true in the shared dataChannel. enableChannel and disableChannel write those flags, and
 * showWidget and hideWidget change the cached widget's view and call onShow or onHide only when
 * its enabled flag changes. All state is static and shared by every caller, and the channel
 * methods have no effect until dataChannel is set.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.broadcast.preview.PreviewWidget;
import com.bytedance.android.livesdk.dataChannel.AccessRecallVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.BasePreviewWidgetVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.BlockVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.BroadcastPreviewBannerChannel;
import com.bytedance.android.livesdk.dataChannel.ECommerceGrowthTaskChannel;
import com.bytedance.android.livesdk.dataChannel.EffectDialogShowChannel;
import com.bytedance.android.livesdk.dataChannel.GiftDisableVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.GuessEnableChannel;
import com.bytedance.android.livesdk.dataChannel.IncentiveCampaignBannerChannel;
import com.bytedance.android.livesdk.dataChannel.LOPAgeAssuranceNotifyBannerChannel;
import com.bytedance.android.livesdk.dataChannel.LeaveVideoModeVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.LevelupNotifyBannerChannel;
import com.bytedance.android.livesdk.dataChannel.LiveCenterGrowthBannerChannel;
import com.bytedance.android.livesdk.dataChannel.LiveGoalDialogShowChannel;
import com.bytedance.android.livesdk.dataChannel.LiveGoalVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.LiveGrowthMVPBannerChannel;
import com.bytedance.android.livesdk.dataChannel.LiveJourney2BannerChannel;
import com.bytedance.android.livesdk.dataChannel.LiveProNotifyBannerChannel;
import com.bytedance.android.livesdk.dataChannel.LiveSimplifiedVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.LiveStudioTagShowChannel;
import com.bytedance.android.livesdk.dataChannel.MultiCoHostOffliveBannerVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.NewAnchorIncentiveChannel;
import com.bytedance.android.livesdk.dataChannel.PlayTogetherEnableChannel;
import com.bytedance.android.livesdk.dataChannel.PlaybookBannerOthersCanShowChannel;
import com.bytedance.android.livesdk.dataChannel.PreviewMoreLessVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.PreviewNonSimpleModeComponentChannel;
import com.bytedance.android.livesdk.dataChannel.PreviewShoppingManageShowChannel;
import com.bytedance.android.livesdk.dataChannel.PreviewTryModeShowChannel;
import com.bytedance.android.livesdk.dataChannel.PreviewViolationVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.ProbationBannerChannel;
import com.bytedance.android.livesdk.dataChannel.ReplayEnableChannel;
import com.bytedance.android.livesdk.dataChannel.ReplayInfluenceBannerChannel;
import com.bytedance.android.livesdk.dataChannel.StickerDialogShowChannel;
import com.bytedance.android.livesdk.dataChannel.StickerHintShowChannel;
import com.bytedance.android.widget.Widget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ReplayUtils {
   /**
    * Catalog of the visibility channel types listed below, kept as a set.
    */
   public static final Set<AssemType<? extends BasePreviewWidgetVisibilityChannel>> visibilityChannels = (Set<AssemType<? extends BasePreviewWidgetVisibilityChannel>>)ArrayUtils.toSet(
      new AssemType[]{
         KClassRef2.createKClass(StickerDialogShowChannel.class),
         KClassRef2.createKClass(EffectDialogShowChannel.class),
         KClassRef2.createKClass(BlockVisibilityChannel.class),
         KClassRef2.createKClass(ReplayInfluenceBannerChannel.class),
         KClassRef2.createKClass(LiveStudioTagShowChannel.class),
         KClassRef2.createKClass(AccessRecallVisibilityChannel.class),
         KClassRef2.createKClass(ReplayEnableChannel.class),
         KClassRef2.createKClass(PlayTogetherEnableChannel.class),
         KClassRef2.createKClass(GuessEnableChannel.class),
         KClassRef2.createKClass(StickerHintShowChannel.class),
         KClassRef2.createKClass(LiveSimplifiedVisibilityChannel.class),
         KClassRef2.createKClass(LiveGoalDialogShowChannel.class),
         KClassRef2.createKClass(LevelupNotifyBannerChannel.class),
         KClassRef2.createKClass(LiveGrowthMVPBannerChannel.class),
         KClassRef2.createKClass(LiveProNotifyBannerChannel.class),
         KClassRef2.createKClass(BroadcastPreviewBannerChannel.class),
         KClassRef2.createKClass(PreviewViolationVisibilityChannel.class),
         KClassRef2.createKClass(PreviewMoreLessVisibilityChannel.class),
         KClassRef2.createKClass(LOPAgeAssuranceNotifyBannerChannel.class),
         KClassRef2.createKClass(IncentiveCampaignBannerChannel.class),
         KClassRef2.createKClass(LiveCenterGrowthBannerChannel.class),
         KClassRef2.createKClass(MultiCoHostOffliveBannerVisibilityChannel.class),
         KClassRef2.createKClass(ProbationBannerChannel.class),
         KClassRef2.createKClass(NewAnchorIncentiveChannel.class),
         KClassRef2.createKClass(LiveJourney2BannerChannel.class),
         KClassRef2.createKClass(ECommerceGrowthTaskChannel.class),
         KClassRef2.createKClass(LeaveVideoModeVisibilityChannel.class),
         KClassRef2.createKClass(PlaybookBannerOthersCanShowChannel.class),
         KClassRef2.createKClass(PreviewNonSimpleModeComponentChannel.class),
         KClassRef2.createKClass(PreviewShoppingManageShowChannel.class),
         KClassRef2.createKClass(PreviewTryModeShowChannel.class),
         KClassRef2.createKClass(LiveGoalVisibilityChannel.class),
         KClassRef2.createKClass(GiftDisableVisibilityChannel.class)
      }
   );
   /**
    * For each widget type, the channel types that must all hold true for the widget to show.
    * Insertion order is kept, which fixes the order in which channels are checked; a widget with
    * no entry skips the channel test.
    */
   public static final Map<AssemType<? extends PreviewWidget>, Set<AssemType<? extends BasePreviewWidgetVisibilityChannel>>> widgetChannels = new LinkedHashMap<>();
   /**
    * For each widget type, the base visibility flag that isWidgetVisible combines with the channel
    * test.
    */
   public static final Map<AssemType<? extends PreviewWidget>, Boolean> widgetVisibleMap = new LinkedHashMap<>();
   /**
    * Shared channel that holds the Boolean flags. While it is null, enableChannel and
    * disableChannel do nothing, and each channel lookup in areChannelsEnabled sees null.
    */
   public static DataChannel dataChannel;
   public static final ReplayUtils INSTANCE = new ReplayUtils();

   /**
    * The map flag is checked first, so when it is not true areChannelsEnabled is never called.
    * Example: a true flag with one registered channel set to false gives false.
    */
   public static boolean isWidgetVisible(AssemType<? extends PreviewWidget> widgetType) {
      return ExtensionUtils.isTrue(widgetVisibleMap.get(widgetType)) && areChannelsEnabled(widgetType);
   }

   /**
    * Does nothing when the widget is not cached or has no view yet. Otherwise it sets the view
    * visible or gone from isWidgetVisible, without changing the enabled flag or calling onShow or
    * onHide.
    */
   public static void applyVisibility(AssemType<? extends PreviewWidget> widgetType) {
      Widget cachedWidget = WidgetLoader.getCachedWidget(widgetType);
      if (cachedWidget != null) {
         View view = cachedWidget.getView();
         if (view != null) {
            ExtensionUtils.setVisibleOrGone(view, isWidgetVisible(widgetType));
         }
      }
   }

   /**
    * The result comes from isNotFalse on enabled, which stays null when the widget has no
    * registered channel set; an empty set leaves allEnabled true.
    */
   public static boolean areChannelsEnabled(AssemType<? extends PreviewWidget> widgetType) {
      Set<AssemType<? extends BasePreviewWidgetVisibilityChannel>> channelTypes = widgetChannels.get(widgetType);
      Boolean enabled = null;
      if (channelTypes != null) {
         // Enabled only while every registered visibility channel holds true
         boolean allEnabled = true;
         Iterator<AssemType<? extends BasePreviewWidgetVisibilityChannel>> iterator = channelTypes.iterator();
         while (iterator.hasNext()) {
            AssemType channelType = iterator.next();
            DataChannel channel = dataChannel;
            // Each channel type is resolved to its key through AssemNameResolver and read as a
            // Boolean. The loop stops at the first value that is not true: with channels A true, B
            // false and C true, C is never read.
            if (!ExtensionUtils.isTrue(channel != null ? (Boolean) channel.get(AssemNameResolver.resolve(channelType)) : null)) {
               allEnabled = false;
               break;
            }
         }

         enabled = allEnabled;
      }

      return ExtensionUtils.isNotFalse(enabled);
   }

   /**
    * Writes FALSE under the channel's key. This only changes the flag; widget views change on the
    * next applyVisibility, showWidget or hideWidget call.
    */
   public static void disableChannel(ChannelTypeRef channelType) {
      DataChannel channel = dataChannel;
      if (channel != null) {
         channel.update(AssemNameResolver.resolve(channelType), Boolean.FALSE);
      }
   }

   /**
    * Counterpart that writes TRUE; it also does nothing while dataChannel is null.
    */
   public static void enableChannel(ChannelTypeRef channelType) {
      DataChannel channel = dataChannel;
      if (channel != null) {
         channel.update(AssemNameResolver.resolve(channelType), Boolean.TRUE);
      }
   }

   /**
    * Always hides the view, then changes the flag and calls onHide only once per transition: if
    * enabled is already false, it returns right after hiding.
    */
   public static void hideWidget(AssemType<? extends PreviewWidget> widgetType) {
      Widget cachedWidget = WidgetLoader.getCachedWidget(widgetType);
      if (cachedWidget != null) {
         View view = cachedWidget.getView();
         if (view != null) {
            ExtensionUtils.setGone(view);
            PreviewWidget previewWidget = WidgetLoader.getCachedWidget(widgetType);
            if (ExtensionUtils.isFalse(previewWidget != null ? Boolean.valueOf(previewWidget.enabled) : null)) {
               return;
            }

            previewWidget = WidgetLoader.getCachedWidget(widgetType);
            if (previewWidget != null) {
               // The flag is cleared before onHide runs, so code reached from onHide already sees
               // enabled as false.
               previewWidget.enabled = false;
            }

            previewWidget = WidgetLoader.getCachedWidget(widgetType);
            if (previewWidget != null) {
               previewWidget.onHide();
            }
         }
      }

   }

   /**
    * Always returns isWidgetVisible for the widget, and changes the view only when the widget is
    * cached, has a view and passes isWidgetVisible. It never hides a view; hiding happens in
    * hideWidget.
    */
   public static boolean showWidget(AssemType<? extends PreviewWidget> widgetType) {
      Widget cachedWidget = WidgetLoader.getCachedWidget(widgetType);
      if (cachedWidget == null) {
         return isWidgetVisible(widgetType);
      } else if (cachedWidget.getView() == null) {
         return isWidgetVisible(widgetType);
      } else if (!isWidgetVisible(widgetType)) {
         // When the widget should not be visible, it returns false without touching the view.
         return isWidgetVisible(widgetType);
      } else {
         cachedWidget = WidgetLoader.getCachedWidget(widgetType);
         if (cachedWidget != null) {
            View view = cachedWidget.getView();
            if (view != null) {
               ExtensionUtils.setVisible(view);
               PreviewWidget previewWidget2 = WidgetLoader.getCachedWidget(widgetType);
               Boolean shown;
               if (previewWidget2 != null) {
                  shown = previewWidget2.enabled;
               } else {
                  shown = null;
               }

               // onShow runs only when enabled was not already true, so calling showWidget again
               // on a shown widget makes the view visible again but does not call onShow a second
               // time.
               if (!ExtensionUtils.isTrue(shown)) {
                  PreviewWidget previewWidget = WidgetLoader.getCachedWidget(widgetType);
                  if (previewWidget != null) {
                     // The flag is set before onShow, the same order hideWidget uses.
                     previewWidget.enabled = true;
                  }

                  previewWidget = WidgetLoader.getCachedWidget(widgetType);
                  if (previewWidget != null) {
                     previewWidget.onShow();
                  }
               }
            }
         }

         return isWidgetVisible(widgetType);
      }
   }
}
