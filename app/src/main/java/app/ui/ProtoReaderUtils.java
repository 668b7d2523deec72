package app.ui;


/** The field readers that the _X_ProtoDecoder classes call on a ProtoReader3. */
public final class ProtoReaderUtils {
    public static String readString(ProtoReader3 reader) {
        return reader.readString();
    }

    public static String readStringValue(ProtoReader3 reader) {
        return reader.readString();
    }

    public static String readBytesAsString(ProtoReader3 reader) {
        return reader.readString();
    }

    public static boolean readBool(ProtoReader3 reader) {
        return reader.readBool();
    }

    public static boolean readBoolean(ProtoReader3 reader) {
        return reader.readBool();
    }

    public static boolean decodeBool(ProtoReader3 reader) {
        return reader.readBool();
    }

    public static long decodeInt64(ProtoReader3 reader) {
        return reader.readInt64();
    }

    /** Skips the field whose tag was read last. */
    public static void skipField(ProtoReader3 reader) {
        reader.skip();
    }

    public static void skipUnknownField(ProtoReader3 reader) {
        reader.skip();
    }
}
