/*
 * Message with a presence bit field, a label, a count and a repeated item list, backed by a
 * default instance created and registered at class load. dynamicMethod serves the base class's
 * numbered requests with that default, new instances, a new builder or schema info. It throws for
 * any other number.
 */
package app.ui;

public final class ApiDetailMessage extends ProtoMessageBase implements ProtoMessageOrBuilder {
    public static final ApiDetailMessage DEFAULT_INSTANCE;
    public int bitField;
    public String label;
    public int count;
    public ProtoList items;

    public ApiDetailMessage() {
        // Label and items start non-null, as an empty string and the shared empty list.
        label = "";
        items = EmptyProtoList.EMPTY;
    }

    public static ApiDetailMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int operation) {
        switch (operation) {
            case 1:
                return Byte.valueOf((byte) 1);
            case 3:
                return new ProtoRawInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", ""});
            case 4:
                return new ApiDetailMessage();
            case 5:
                return new ApiDetailMessageBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ApiDetailMessage message = new ApiDetailMessage();
        DEFAULT_INSTANCE = message;
        ProtoMessageBase.registerDefaultInstance(ApiDetailMessage.class, message);
    }
}
