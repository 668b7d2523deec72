/*
 * State reducer that swaps the preset in a BoardTextSelectColorStyleState and keeps its selected
 * holder, so only the color changes.
 */
package app.ui;

import com.bytedance.android.livesdk.model.SMBBoardColorPreset;

import kotlin.jvm.functions.Function1;

public final class ColorPresetPairMapper extends LambdaBase implements Function1 {
	public final SMBBoardColorPreset preset;

	public ColorPresetPairMapper(SMBBoardColorPreset preset) {
		super(1);
		this.preset = preset;
	}

	@Override
	public final Object invoke(Object receiver) {
		BoardTextSelectColorStyleState state = (BoardTextSelectColorStyleState) receiver;
		ResultHolder holder = new ResultHolder((Object) this.preset);
		// The same holder instance is passed on, so the selected flag carries over unchanged.
		ResultHolder<Boolean> holder2 = state.selected;
		return new BoardTextSelectColorStyleState(holder, holder2);
	}
}
