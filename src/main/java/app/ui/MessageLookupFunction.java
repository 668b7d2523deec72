/*
 * Three-argument callback that casts each argument to String and forwards them, as uuid,
 * conversation id and message type, to the message service's lookup, returning its result.
 */
package app.ui;

/**
 * MessageLookupFunction: looks up a message through the message service.
 */
public final class MessageLookupFunction extends LambdaBase implements ThreeArgCallback {
    public final DelegatingImContext core;

    public MessageLookupFunction(DelegatingImContext ctx) {
        super(3);
        this.core = ctx;
    }

    @Override
    public Object invoke(Object uuid, Object conversationId, Object messageType) {
        // A null passes the cast; any non-String argument throws ClassCastException.
        return this.core.getServices().getMessage().messageLookup().find((String) uuid, (String) conversationId, (String) messageType);
    }
}
