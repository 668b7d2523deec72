/*
 * Message holding one repeated list of details, with a shared default instance created and
 * registered when the class loads. newBuilder asks that default for a builder. addAllDetails first
 * swaps a frozen list for a mutable copy, then appends values to it. dynamicMethod answers the
 * base class's numbered requests with the default, a fresh message, a builder or schema info.
 */
package app.ui;

public final class ApiDetailList extends ProtoMessageBase implements ProtoMessageOrBuilder {
    public static final ApiDetailList DEFAULT_INSTANCE;
    public ProtoList details;

    public ApiDetailList() {
        // Starts as the shared empty list, which addAllDetails replaces before the first append.
        details = EmptyProtoList.EMPTY;
    }

    public static ApiDetailListBuilder newBuilder() {
        return (ApiDetailListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ApiDetailList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A list that is not mutable is first copied with double its size as capacity: 3 entries give
     * capacity 6, and an empty list gives 0. ProtoLists.addAll then appends into the list now
     * stored on the message.
     */
    public static void addAllDetails(ApiDetailList message, Iterable values) {
        ProtoList list = message.details;
        if (!list.isMutable()) {
            int capacity = list.size();
            message.details = list.mutableCopyWithCapacity(capacity + capacity);
        }
        ProtoLists.addAll(values, message.details);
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
                        new Object[]{"", ApiDetailType.class});
            case 4:
                return new ApiDetailList();
            case 5:
                return new ApiDetailListBuilder(0);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // Any operation number other than 1, 3, 4, 5 and 6 ends in a NullPointerException
                // from throw null.
                throw null;
        }
    }

    static {
        // The default is assigned before it is registered, so getDefaultInstance and newBuilder
        // see it once the class is loaded.
        ApiDetailList message = new ApiDetailList();
        DEFAULT_INSTANCE = message;
        ProtoMessageBase.registerDefaultInstance(ApiDetailList.class, message);
    }
}
