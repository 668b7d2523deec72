/*
 * Turns bytes into a decoded message object. decode finds the definition named messageName in the
 * ProtoDecoder's definitions and passes it, together with a reader over the bytes, to
 * decodeMessage, returning that result.
 */
package app.ui;

/**
 * Decodes bytes into the message named by {@code messageName},
 * using the definitions held by a {@link ProtoDecoder}.
 */
public final class DefinedMessageDecoder implements ByteDecoder {

    public final ProtoDecoder registry;
    public final String messageName;

    public DefinedMessageDecoder(ProtoDecoder registry, String messageName) {
        this.registry = registry;
        this.messageName = messageName;
    }

    @Override
    public final Object decode(byte[] bytes) {
        ProtoDecoder registry = this.registry;
        String msg = this.messageName;
        ParsedMessage def = registry.definitions.get(msg);
        // An unknown name throws with the name quoted in the text, e.g. data message [Foo]
        // definition not found.
        if (def == null) {
            String str = StringBuilderUtils.buildString(StringBuilderUtils.obtain()
                    .append("data message [")
                    .append(msg)
                    .append("] definition not found"));
            throw new IllegalArgumentException(str.toString());
        }
        return registry.decodeMessage(def, new ProtoReader2(bytes));
    }
}
