/*
 * Two-argument callback that takes a boolean wrapped in a ResultHolder and stores it as the update
 * flag in the state of the title done view model.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.title.CustomizedBoardTitleDoneAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomizedTitleBoolListener extends LambdaBase implements Function2 {
	public final CustomizedBoardTitleDoneAssem assem;

	public CustomizedTitleBoolListener(CustomizedBoardTitleDoneAssem assem) {
		super(2);
		this.assem = assem;
	}

	@Override
	public final Object invoke(Object receiver, Object holder) {
		// Unboxing throws if the holder's value is null or is not a Boolean.
		boolean shouldUpdate = (Boolean) ((ResultHolder) holder).value;
		this.assem.getDoneViewModel().setState(new SetUpdateFlagMapper(shouldUpdate));
		return Unit.INSTANCE;
	}
}
