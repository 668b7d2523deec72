/*
 * Handles a failed form preview fetch by marking the form as not hidden and still showing the card
 * through the base showCard. A fetch error therefore does not stop the card from appearing.
 */
package app.ui;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FormFailureCallback extends _0mlQ implements Function1 {
   public final FormPinCard form;
   public final PcsExplainCardData pinData;

   public FormFailureCallback(FormPinCard form, PcsExplainCardData pinData) {
      super(1);
      this.form = form;
      this.pinData = pinData;
   }

   @Override
   public final Object invoke(Object error) {
      FormPinCard form = this.form;
      form.formHidden = false;
      FormPinCard.callSuperShowCard(form, this.pinData);
      return Unit.INSTANCE;
   }
}
