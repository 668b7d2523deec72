/*
 * A builder for ClientInfoMessage; only the int constructor can be used.
 */
package app.ui;

public final class ClientInfoBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    // unusable; always throws
    public ClientInfoBuilder() {
        super(null);
        throw null;
    }

    /**
     * The int is ignored; building starts from ClientInfoMessage's default instance.
     */
    public ClientInfoBuilder(int i) {
        super(ClientInfoMessage.getDefaultInstance());
    }
}
