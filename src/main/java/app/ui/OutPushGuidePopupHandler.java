/*
 * Single-notice handler for the push guide popup in a chat. shouldShow decides eligibility from
 * the entry point, permission, frequency control, friendship and stored prefs. createView then
 * shows the popup through either the unified auth service or the push guide feature, keeps the
 * returned popup class, and returns a dispatcher that popup callbacks dismiss on close. onDismiss
 * closes the popup by that class.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.pushguide.PushGuideFeature;
import com.ss.android.ugc.aweme.services.IDMPushInlineMsgManager;
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelsAuthRefactorExp;
import com.ss.android.ugc.aweme.unifiedauthapi.model.PopupInstanceConfig;
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig;
import com.ss.android.ugc.aweme.unifiedauthapi.push.IUniAuthGuidePopupApi;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class OutPushGuidePopupHandler extends AbstractSingleNoticeHandler {
   public final Context context;
   public final boolean fromInboxSettings;
   /**
    * Set by createView to the shown popup's class, or null when none showed; onDismiss needs it to
    * close the popup.
    */
   public Class<?> popupClass;
   public final SessionInfo sessionInfo;

   public OutPushGuidePopupHandler(Context context, boolean fromInboxSettings, SessionInfo sessionInfo) {
      super(ChatNoticeType.OUT_PUSH_GUIDE_POPUP);
      this.context = context;
      this.fromInboxSettings = fromInboxSettings;
      this.sessionInfo = sessionInfo;
   }

   @Override
   public final void onDismiss() {
      if (this.popupClass != null) {
         PopupManager.dismiss(this.popupClass);
      }

   }

   @Override
   public final Object createView(ChatNoticeTaskWrapper task) {
      // One dispatcher per view. Both popup paths get a callback that dismisses it on close, and
      // it is returned as the view.
      ListenerDispatcher2 dispatcher = new ListenerDispatcher2();
      if (ChannelsAuthRefactorExp.INSTANCE.enabled()) {
         // Experiment path: fetches the "dm" popup config from the unified auth service and sets
         // its scene and entry point before showing it.
         UnifiedAuthPopupConfig config = ServiceManager.get().getService(IUniAuthGuidePopupApi.class).getPopupConfig("dm");
         config.setSceneId("dm");
         config.setEnterFrom("notification_page");
         List<PopupInstanceConfig> popupInstances = config.getPopupInstances();
         // Only the first popup instance gets combination type 1; a null or empty list, or a null
         // first entry, leaves the config unchanged.
         if (popupInstances != null && !popupInstances.isEmpty()) {
            PopupInstanceConfig instanceConfig = ListProtector.get(popupInstances, 0);
            if (instanceConfig != null) {
               instanceConfig.setPopupCombinationType(1);
            }
         }

         this.popupClass = ServiceManager.get().getService(IUniAuthGuidePopupApi.class).showGuidePopup(this.context, new OutPushGuidePopupCallback(dispatcher), config);
      } else {
         // Fallback path: if the push guide feature is missing, popupClass stays null, so no view
         // is created.
         GuideOutPushParam param = new GuideOutPushParam(null, "notification_page", null, "dm", null, null, null, null, null, 8181);
         PushGuideFeature feature = PushGuideFeature.Companion.getFeature();
         Class<?> shownPopup;
         if (feature != null) {
            shownPopup = feature.showPushGuidePopup(this.context, param, new OutPushGuidePopupCloseCallback(dispatcher));
         } else {
            shownPopup = null;
         }

         this.popupClass = shownPopup;
      }

      // Returns null without a timestamp when no popup class came back; otherwise it records the
      // current time in milliseconds under the last-popup key.
      if (this.popupClass == null) {
         return null;
      } else {
         DmPushPrefs.INSTANCE.getPrefs().storeLong(DmPushPrefs.prefKey("key_last_dm_push_popup_display_timestamp"), System.currentTimeMillis());
         return dispatcher;
      }
   }

   @Override
   public final Object shouldShow(ChatNoticeTaskWrapper task, Continuation continuation) {
      ChatNoticeEvent3 event = (ChatNoticeEvent3) task;
      boolean show;
      // Debug builds always show the popup
      if (!LiveCenterDataManager.isDebugMode()) {
         if (!this.fromInboxSettings) {
            // Returns false when the permission check passes, so the guide only shows while that
            // check fails.
            if (PermissionChecker3.check(this.context)) {
               return false;
            }

            PushGuideFeature feature = PushGuideFeature.Companion.getFeature();
            if (feature == null) {
               return false;
            }

            if (!feature.canShowPushGuide(this.context)) {
               return false;
            }

            // Both the feature and the inline message manager must exist; if either service is
            // missing, the popup is hidden.
            IDMPushInlineMsgManager inlineMsgManager = IDMPushInlineMsgManager.Companion.getInst();
            if (inlineMsgManager == null) {
               return false;
            }

            if (!inlineMsgManager.checkUnifiedFreCtl()) {
               return false;
            }

            if (!this.sessionInfo.isFriendChat()) {
               return false;
            }

            IMUser fromUser = this.sessionInfo.getSingleChatFromUser();
            if (fromUser == null) {
               return false;
            }

            if (fromUser.getFollowStatus() != 2) {
               return false;
            }

            if (event.status != 2) {
               return false;
            }

            if (!DmPushPrefs.INSTANCE.isEnabled()) {
               return false;
            }

            show = true;
         } else {
            show = false;
         }
      } else {
         show = true;
      }

      return show;
   }
}
