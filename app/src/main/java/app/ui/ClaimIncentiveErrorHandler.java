package app.ui;

/**
 * Shared stateless consumer that reports claimIncentive failures. Its argument is cast to
 * Throwable.
 */
public final class ClaimIncentiveErrorHandler<T> implements Consumer2 {
	public static final ClaimIncentiveErrorHandler INSTANCE;

	static {
		INSTANCE = new ClaimIncentiveErrorHandler();
	}

	@Override
	public final void accept(Object throwable) {
		TraceLogger.begin("IAddressListViewModel@9425.claimIncentive$1$2");
		ErrorReporter.reportError((Throwable) throwable, "claimIncentive error");
		TraceLogger.end("IAddressListViewModel@9425.claimIncentive$1$2");
	}
}
