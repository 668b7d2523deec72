/*
 * Bundles the host activity, popup config and dismiss listener for one popup request.
 * dismissReason starts as DismissedSheetState.INSTANCE, and lastShownTime starts at zero until it
 * is assigned.
 */
package app.ui;

import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig;

public final class PopupRequest3 {
   public final PushListener listener;
   public final UnifiedAuthPopupConfig popupConfig;
   public final HostActivity callback;
   public long lastShownTime;
   public SheetState8 dismissReason;

   public PopupRequest3(HostActivity callback, UnifiedAuthPopupConfig config, PushDismissListener listener, PushDialogCallback pushDialogCallback) {
      this.callback = callback;
      this.popupConfig = config;
      this.listener = listener;
      this.dismissReason = DismissedSheetState.INSTANCE;
   }
}
