/*
 * Handles a successful form preview by deciding whether the form stays hidden, then showing the
 * card through the base showCard. The form is shown only when the new bio page setting is on, the
 * preview has exactly one item and its display switch reports a form. In every other case
 * formHidden becomes true.
 */
package app.ui;

import X._0mlQ;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbServiceBioDesignOptSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.PreviewDisplay;
import webcast.api.sub.SMBPreviewResponse;

public final class FormPreviewSuccessCallback extends _0mlQ implements Function1 {
   public final FormPinCard form;
   public final PcsExplainCardData pinData;

   public FormPreviewSuccessCallback(FormPinCard form, PcsExplainCardData pinData) {
      super(1);
      this.form = form;
      this.pinData = pinData;
   }

   @Override
   public final Object invoke(Object result) {
      SmbPreviewData preview = (SmbPreviewData) result;
      FormPinCard form = this.form;
      boolean useNewBioPage = LiveSmbServiceBioDesignOptSetting.INSTANCE.useNewBioPage();
      boolean hidden = true;
      if (useNewBioPage) {
         SMBPreviewResponse.ResponseData data = preview.data;
         if (SmbPreviewHelper.countItems(data) == 1) {
            PreviewDisplay displaySwitch = data.displaySwitch;
            if (displaySwitch != null && displaySwitch.hasForm) {
               hidden = false;
            }
         }
      }
      // This is assigned before the base showCard because transformUrl reads it during that call.
      form.formHidden = hidden;
      FormPinCard.callSuperShowCard(this.form, this.pinData);
      return Unit.INSTANCE;
   }
}
