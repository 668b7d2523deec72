/*
 * A shared consumer whose accept ignores its argument and only opens and then closes one named
 * trace section.
 */
package app.ui;

public final class RequestMixDetailConsumer<T> implements Consumer2 {
	public static final RequestMixDetailConsumer INSTANCE = new RequestMixDetailConsumer();

	@Override
	public final void accept(Object obj) {
		TraceLogger.begin("MixVideosViewModel@67cc.requestMixDetail$1");
		TraceLogger.end("MixVideosViewModel@67cc.requestMixDetail$1");
	}
}
