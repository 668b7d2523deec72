/*
 * On each invoke, builds a new AlveVexHandler whose block check and banner builder are both bound
 * to the given AigcBannerController.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PushHandlerFactory extends LambdaBase implements Function0 {
	public final AigcBannerController controller;

	public PushHandlerFactory(AigcBannerController controller) {
		super(0);
		this.controller = controller;
	}

	@Override
	public final Object invoke() {
		return new AlveVexHandler(new ShouldBlockFunction(this.controller), new AigcBannerFunction(this.controller));
	}
}
