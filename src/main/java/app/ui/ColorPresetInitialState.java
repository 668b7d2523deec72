/*
 * State reducer for the color style view model: given the current BoardTextSelectColorStyleState,
 * it returns a new one holding the captured preset with selected set to true.
 */
package app.ui;

import com.bytedance.android.livesdk.model.SMBBoardColorPreset;

import kotlin.jvm.functions.Function1;

public final class ColorPresetInitialState extends LambdaBase implements Function1 {
	public final SMBBoardColorPreset preset;

	public ColorPresetInitialState(SMBBoardColorPreset preset) {
		super(1);
		this.preset = preset;
	}

	@Override
	public final Object invoke(Object receiver) {
		ResultHolder holder = new ResultHolder((Object) this.preset);
		Boolean bool = Boolean.TRUE;
		ResultHolder obj2 = new ResultHolder((Object) bool);
		// Only a null check on the receiver; its contents are not used, so any earlier selected
		// value is replaced.
		receiver.getClass();
		return new BoardTextSelectColorStyleState(holder, obj2);
	}
}
