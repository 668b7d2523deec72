/*
 * Shared stateless consumer whose accept ignores its item and only opens and closes one trace
 * section; LiveProfileFollowProxy.follow passes it as its second subscription consumer.
 */
package app.ui;

public final class FollowAcceptConsumer<T> implements Consumer2 {
    public static final FollowAcceptConsumer INSTANCE = new FollowAcceptConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveProfileFollowProxy@7039.follow$1$2");
        TraceLogger.end("LiveProfileFollowProxy@7039.follow$1$2");
    }
}
