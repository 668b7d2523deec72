package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Factory that expands into the AIGC push handler wired with editor-specific callbacks.
 * Implemented as a Function0 LambdaBase.
 */
public final class EditorHandlerFactory extends LambdaBase implements Function0 {
	public final AigcServiceImpl service;

	public EditorHandlerFactory(AigcServiceImpl service) {
		super(0);
		this.service = service;
	}

	@Override
	public Object invoke() {
		// Each call builds a fresh handler that shares the one service instance.
		return new AigcPushHandler(1, new EditorShouldBlockFunction(this.service), new AigcPopupFunction(this.service));
	}
}
