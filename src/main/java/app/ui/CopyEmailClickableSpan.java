/*
 * Makes a text span that copies an email address to the system clipboard when tapped. After the
 * copy it shows a confirmation toast on a dialog held in a shared box. It draws its text in a
 * themed color with no underline. The clipboard write goes through a helper that is given a
 * certificate looked up by a fixed token. Any exception from the copy or the toast is logged, not
 * thrown.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.bpea.basics.CertProviderManagerKt;
import com.ss.android.ugc.tiktok.lite.R;

public final class CopyEmailClickableSpan extends ClickableSpan {
   public final Context context;
   public final String email;
   /**
    * The box is read on every click, so a dialog put into it after construction is still used; a
    * null element skips the toast.
    */
   public final ValueBox<CoinTaskDialog> dialogRef;

   public CopyEmailClickableSpan(Context context, String email, ValueBox<CoinTaskDialog> dialogRef) {
      super();
      this.context = context;
      this.email = email;
      this.dialogRef = dialogRef;
   }

   @Override
   public final void onClick(View widget) {
      Object service = ViewUtils.getSystemService(this.context, "clipboard");
      ClipboardManager clipboard = null;
      if (service instanceof ClipboardManager) {
         clipboard = (ClipboardManager)service;
      }

      // The email serves as both the clip's label and its text.
      ClipData clip = ClipData.newPlainText(this.email, this.email);

      try {
         if (clipboard != null) {
            ClipboardUtils.setPrimaryClip(clipboard, clip, CertProviderManagerKt.findCert("bpea-poi_claim_dialog_email_copy", 1476399150));
         }

         CoinTaskDialog dialog = this.dialogRef.element;
         if (dialog != null) {
            ToastBuilder toast = new ToastBuilder(dialog.dialog);
            toast.setIcon(R.raw.icon_tick_circle_fill);
            toast.setIconTint(R.attr.a0r);
            toast.setText(R.string.d7l);
            toast.show();
         }
      } catch (Exception e) {
         StringBuilder builder = StringBuilderUtils.newBuilder();
         StringBuilderUtils.logError(builder.append("something was wrong when clip, e=").append(e.getMessage()));
      }

   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      super.updateDrawState(paint);
      // When the attribute does not resolve, the color set by the base class stays.
      Integer color = ThemeAttrResolver.resolveAttr(R.attr.a0y, this.context);
      if (color != null) {
         paint.setColor(color);
      }

      paint.setUnderlineText(false);
   }
}
