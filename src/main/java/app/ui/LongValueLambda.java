/*
 * Replays a WaveLayout.LongValue call, using a captured long, modifier and set of changed flags,
 * each time it runs with a composer.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class LongValueLambda extends LambdaBase implements Function2 {

	public final long value;
	public final Modifier2 modifier;
	public final int changedFlags;

	public LongValueLambda(long value, Modifier2 modifier, int changedFlags) {
		super(2);
		this.value = value;
		this.modifier = modifier;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer)composerArg;
		((Number)changedArg).intValue();
		// Only the captured flags are used, with bit 0 set so that 2 becomes 3, before
		// BitFlags.updateChangedFlags.
		WaveLayout.LongValue(value, modifier, composer, BitFlags.updateChangedFlags(changedFlags | 1));
		return kotlin.Unit.INSTANCE;
	}
}
