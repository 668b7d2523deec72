/*
 * A no-argument function that dismisses the captured popup and returns Unit, for use wherever a
 * Kotlin Function0 callback is expected.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopupDismisser extends LambdaBase implements Function0 {
	public final SubPrivilegeDetailPopup popup;

	public PopupDismisser(SubPrivilegeDetailPopup popup_) {
		super(0);
		this.popup = popup_;
	}

	@Override
    public final Object invoke() {
		popup.dismiss();
		return Unit.INSTANCE;
	}
}
