/*
 * Consent-collection listener that acts only on status transitions: entering APPROVE runs the
 * approve callback, and entering REJECT runs the reject callback. When showPersonalization is set
 * and a host fragment exists, each transition then shows a personalization popup. The popup is
 * built from the same consent type and callbacks, plus a copy of the extras tagged
 * enter_method=click_toast, and the two transitions use different title strings. Collection start,
 * end, skip, dismiss and error events are ignored.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentToastListener implements ConsentCollectCallback {
   public final Function0<Unit> onApprove;
   public final Function0<Unit> onReject;
   public final boolean showPersonalization;
   public final Fragment hostFragment;
   public final Map<String, String> extras;
   public final ConsentType dialogParams;

   public ConsentToastListener(Fragment hostFragment, ConsentType dialogParams, Map extras, Function0 onApprove, Function0 onReject, boolean showPersonalization) {
      this.onApprove = onApprove;
      this.showPersonalization = showPersonalization;
      this.hostFragment = hostFragment;
      this.onReject = onReject;
      this.extras = extras;
      this.dialogParams = dialogParams;
   }

   @Override
   public void onStatusChanged(ConsentStatus oldStatus, ConsentStatus newStatus) {
      // Staying in a status does nothing. For example, APPROVE to APPROVE fails this test, and
      // because APPROVE is not REJECT, the reject branch is skipped too.
      if (oldStatus != ConsentStatus.APPROVE && newStatus == ConsentStatus.APPROVE) {
         // The callback runs before any popup is considered, so it fires even when no fragment or
         // personalization popup is present.
         this.onApprove.invoke();
         if (this.showPersonalization && hostFragment != null) {
            // Copying leaves this.extras unchanged across repeated transitions. LinkedHashMap
            // keeps the caller's key order, adding enter_method last, or replacing its value in
            // place if the key already exists.
            Map map = new LinkedHashMap(this.extras);
            map.put("enter_method", "click_toast");
            Fragment f = this.hostFragment;
            ConsentType type = dialogParams;
            Function0 approveCallback = onApprove;
            Function0 rejectCallback = onReject;
            String title = ResourceHelper4.getStringRes(R.string.mcc);
            PersonalizedConsentHelper.buildPersonalizationPopup(f, type, title, map, approveCallback, rejectCallback).show();
         }
      } else if (oldStatus != ConsentStatus.REJECT && newStatus == ConsentStatus.REJECT) {
         this.onReject.invoke();
         if (this.showPersonalization) {
            // In this branch the copy is made before the fragment null check. When there is no
            // fragment, the copy is simply discarded.
            Map map = new LinkedHashMap(this.extras);
            map.put("enter_method", "click_toast");
            if (hostFragment != null) {
               Fragment f = this.hostFragment;
               ConsentType type = dialogParams;
               Function0 approveCallback = onApprove;
               Function0 rejectCallback = onReject;
               String title = ResourceHelper4.getStringRes(R.string.mcb);
               PersonalizedConsentHelper.buildPersonalizationPopup(f, type, title, map, approveCallback, rejectCallback).show();
            }
         }
      }
   }

   @Override
   public void onCollectStart() {
   }

   @Override
   public void onCollectEnd() {
   }

   @Override
   public void onCollectSkip() {
   }

   @Override
   public void onCollectDismiss() {
   }

   @Override
   public void onError(String errorMessage) {
   }
}
