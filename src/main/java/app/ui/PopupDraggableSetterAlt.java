/*
 * Receives a Boolean and copies it into the draggable flag of the popup's sheet behavior, which
 * lets callers lock or unlock dragging of the sheet.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailPopup;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.common.PrivilegeBottomSheetBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PopupDraggableSetterAlt extends LambdaBase implements Function1 {
	public final SubPrivilegeDetailPopup popup;

	public PopupDraggableSetterAlt(SubPrivilegeDetailPopup popup_) {
		super(1);
		this.popup = popup_;
	}

	@Override
    public final Object invoke(Object input) {
		// Unboxing throws NullPointerException on a null input and ClassCastException on a
		// non-Boolean input.
		boolean value = (Boolean) input;
		PrivilegeBottomSheetBehavior behavior = popup.sheetBehavior;
		// If the popup has no sheet behavior yet, the value is dropped and is not stored for
		// later.
		if (behavior != null) {
			behavior.draggable = value;
		}
		return Unit.INSTANCE;
	}
}
