/*
 * Creates an Observable that runs the given block with an empty coroutine context. A context that
 * carries a Job is rejected with IllegalArgumentException, because the observable's lifecycle is
 * meant to be managed through its Disposable handle.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class ObservableFactory {
    public static ObservableStream createObservable(Function2 block) {
        EmptyCoroutineContext3 context = EmptyCoroutineContext3.INSTANCE;
        if (context.get(Job3.JOB_KEY) != null) {
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("Observable context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had ");
            builder.append(context);
            String message = StringBuilderUtils.build(builder);
            message.toString();
            throw new IllegalArgumentException(message);
        } else {
            return Observable4.create(new ObservableSubscriber(context, block));
        }
    }
}
