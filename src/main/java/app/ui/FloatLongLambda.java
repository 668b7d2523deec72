/*
 * Replays a WaveLayout.FloatLong call, using a captured float, long and set of changed flags, each
 * time it is invoked with a composer.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class FloatLongLambda extends LambdaBase implements Function2 {

	public final float floatValue;
	public final long longValue;
	public final int changedFlags;

	public FloatLongLambda(float floatValue, int changedFlags, long longValue) {
		super(2);
		this.floatValue = floatValue;
		this.longValue = longValue;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer)composerArg;
		((Number)changedArg).intValue();
		float currentFloat = floatValue;
		long currentLong = longValue;
		// The incoming changed value is discarded. Bit 0 is set on the captured flags, so 0
		// becomes 1, before BitFlags.updateChangedFlags.
		WaveLayout.FloatLong(currentFloat, BitFlags.updateChangedFlags(changedFlags | 1), currentLong, composer);
		return kotlin.Unit.INSTANCE;
	}
}
