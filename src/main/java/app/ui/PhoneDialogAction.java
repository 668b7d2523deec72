/*
 * Action run when the phone entry in the sheet is picked: it tracks a "phone" event and asks
 * ContactActionHelper to dial the stored number with the icon's context.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhoneDialogAction extends LambdaBase implements Function1 {
    public final String phone;
    public final IconHolder presenter;

    public PhoneDialogAction(IconHolder iconHolder, String phone) {
        super(1);
        this.presenter = iconHolder;
        this.phone = phone;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.presenter.listener.trackEvent("phone");
        ContactActionHelper.dialPhoneNumber(this.presenter.itemView.getContext(), MapUtilsKt.mutableMapOf(new Pair[]{new Pair("phone_number", this.phone)}), ContactEntry.DEFAULT, MapUtilsKt.emptyMap());
        return Unit.INSTANCE;
    }
}
