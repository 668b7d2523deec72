/*
 * A builder for ResponseEventData; the int constructor ignores its argument and starts from the
 * default instance.
 */
package app.ui;

public final class ResponseEventBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    // unusable; always throws
    public ResponseEventBuilder() {
        super(null);
        throw null;
    }

    public ResponseEventBuilder(int i) {
        super(ResponseEventData.getDefaultInstance());
    }
}
