/*
 * Consumer that receives a Throwable and rethrows its innermost cause, with trace markers around
 * the work.
 */
package app.ui;

public final class ErrorRethrower implements Consumer2 {
    public final RxStoreImpl<Object> store;

    @Override
    public final void accept(Object obj) {
        try {
            TraceLogger.begin("RxStore@42d6.<init>$2");
            Throwable th = (Throwable) obj;
            // Walks down to the root cause and throws it.
            while (th != null) {
                if (th.getCause() != null) {
                    th = th.getCause();
                    continue;
                }
                // The loop can only exit by throwing, so the end marker is reached only when the
                // received value is null.
                throw th;
            }
            TraceLogger.end("RxStore@42d6.<init>$2");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ErrorRethrower(RxStoreImpl<Object> rxStoreImpl) {
        this.store = rxStoreImpl;
    }
}
