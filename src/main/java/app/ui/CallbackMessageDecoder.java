/*
 * Turns an encoded message into the bytes a MessageTranscoder writes for it. decode looks up the
 * definition named messageName in the transcoder's registry, then has writeMessage read the input
 * through a reader and write into a fresh ByteCollector, whose contents are returned.
 */
package app.ui;

/**
 * Transcodes the message named by {@code messageName} from bytes
 * and returns the bytes written to the sink.
 */
public final class CallbackMessageDecoder implements ByteDecoder<byte[]> {

    public final MessageTranscoder registry;
    public final String messageName;

    public CallbackMessageDecoder(MessageTranscoder registry, String messageName) {
        this.registry = registry;
        this.messageName = messageName;
    }

    @Override
    public final byte[] decode(byte[] bytes) {
        ByteCollector sink = new ByteCollector();
        System.currentTimeMillis();
        MessageTranscoder registry = this.registry;
        ParsedMessage msg = registry.registry.get(this.messageName);
        // An unknown name fails with IllegalArgumentException before any input byte is read.
        if (msg == null) {
            throw new IllegalArgumentException("msg not found".toString());
        }
        registry.writeMessage(msg, new ProtoReader2(bytes), new JsonWriter2(sink));
        return sink.toByteArray();
    }
}
