/*
 * Lambda that sets the shared flag to true and then saves the recorder's chainParams through the
 * PreferenceCache held in store.cache, returning whatever save returns.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BtmChainInitializer extends LambdaBase implements Function0 {
	public final BooleanRef flagRef;
	public final ChainRecorder store;

	@Override
	public final Object invoke() {
		this.flagRef.element = true;
		return ((PreferenceCache) this.store.cache.getValue()).save(this.store.chainParams);
	}
	public BtmChainInitializer(ChainRecorder recorder, BooleanRef flagRef) {
		super(0);
		this.flagRef = flagRef;
		this.store = recorder;
	}
}
