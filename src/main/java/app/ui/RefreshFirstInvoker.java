/*
 * One-argument Kotlin function that captures a query result and replays it into whatever
 * ChatObserver it is invoked with.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RefreshFirstInvoker extends LambdaBase implements Function1 {
    public final List<ChatMessage> messages;
    public final int resultCode;
    public final String text;
    public final Long queryTimestamp;

    public RefreshFirstInvoker(final int resultCode, final String text, final List messages,
            final Long queryTimestamp) {
        // Arity 1 matches invoke taking a single observer argument.
        super(1);
        this.messages = messages;
        this.resultCode = resultCode;
        this.text = text;
        this.queryTimestamp = queryTimestamp;
    }

    @Override
    public Object invoke(Object numericCallback) {
        // The argument must be a ChatObserver; anything else throws ClassCastException before any
        // callback runs. The same captured list instance is handed to every observer.
        ChatObserver onListLoadedListener = (ChatObserver) numericCallback;
        onListLoadedListener.onQueryResult(
                this.resultCode,
                this.text,
                this.messages,
                this.queryTimestamp);
        return Unit.INSTANCE;
    }
}
