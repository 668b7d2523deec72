/*
 * Adapts the long-press share widget to the share dialog listener by handing six of its ten events
 * to the widget's presenter, while onStart, onRetry, onContactResult and onPackageReady do
 * nothing. Each event reaches the presenter method named in its body, which is not always the
 * same-named one.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.internalshare.impl.ui.LongPressShareWidget;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;

public final class LongPressCallback implements ShareDialogListener2 {

   /**
    * Each forwarded event reads widget.presenter at call time, so whichever presenter is in place
    * then receives it.
    */
   public final LongPressShareWidget widget;

   public LongPressCallback(LongPressShareWidget widget) {
      this.widget = widget;
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onDialogReady(Dialog dialog, SharePackage sharePackage) {
      this.widget.presenter.onDialogShare(dialog, sharePackage);
   }

   @Override
   public final void onRetry() {
   }

   @Override
   public final void onShareParams(HashMap<String, String> params) {
      this.widget.presenter.onShareParams(params);
   }

   @Override
   public final void onContactResult(IMContact imContact, int index, boolean rendered) {
   }

   @Override
   public final void onPackageQueued(SharePackage pkg) {
      this.widget.presenter.onContactsSelected(pkg);
   }

   @Override
   public final void onPackageCanceled(SharePackage pkg) {
      this.widget.presenter.onShareSuccess(pkg);
   }

   @Override
   public final void onPackageSent(SharePackage pkg) {
      this.widget.presenter.onSharePrepare(pkg);
   }

   @Override
   public final void onPackageReady(SharePackage pkg) {
   }

   @Override
   public final void onDialogShown(Dialog dialog, SharePackage pkg) {
      this.widget.presenter.onDialogDismiss(dialog, pkg);
   }
}
