/*
 * Message with a presence bit field and two boolean flags, which stay at Java's default false
 * until set. A default instance is created and registered when the class loads. dynamicMethod
 * serves the base class's numbered requests with that default, fresh instances, a builder or
 * schema info, and throws for any other number.
 */
package app.ui;

public final class ApiFlags extends ProtoMessageBase implements ProtoMessageOrBuilder {
    public static final ApiFlags DEFAULT_INSTANCE;
    public int bitField;
    public boolean enabled;
    public boolean retryable;

    public static ApiFlags getDefaultInstance() {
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
                        new Object[]{"", "", ""});
            case 4:
                return new ApiFlags();
            case 5:
                return new ApiFlagsBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ApiFlags message = new ApiFlags();
        DEFAULT_INSTANCE = message;
        ProtoMessageBase.registerDefaultInstance(ApiFlags.class, message);
    }
}
