/*
 * A two-argument callback that takes a one-shot Boolean from its second argument and shows or
 * dismisses the dialog held by the wrapped container, then returns Unit. The first argument is
 * never read.
 */
package app.ui;

import android.app.Dialog;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.FullyCustomizedBoardItemEditContainerDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoardVisibilityObserver extends LambdaBase implements Function2 {
	public final FullyCustomizedBoardItemEditContainerDialog dialog;

	@Override
	public final Object invoke(Object p1, Object p2) {

		// A null from consume means there is no value to act on, and the callback does nothing but
		// return Unit.
		Boolean visible = (Boolean) ((OneShot) p2).consume();
		if (visible != null) {
			FullyCustomizedBoardItemEditContainerDialog host = (FullyCustomizedBoardItemEditContainerDialog) dialog;
			boolean showDialog = visible.booleanValue();
			// Both branches act on the same Dialog, read through host.self's dialogLazy holder.
			FullyCustomizedBoardItemEditContainerDialog self = host.self;

			if (showDialog) {
				LiveUtilsKt.showDialog((Dialog) self.dialogLazy.getValue());
			} else {
				LiveUtilsKt.dismissDialog((Dialog) self.dialogLazy.getValue());
			}
		}

		return Unit.INSTANCE;
	}

	public BoardVisibilityObserver(FullyCustomizedBoardItemEditContainerDialog dialog) {
		// Arity 2 matches the Function2 contract.
		super(2);
		this.dialog = dialog;
	}
}
