/*
 * Protobuf-style message holding a single list field. It has one shared default instance,
 * registered with ProtoMessageBase when the class loads and used to create builders. dynamicMethod
 * answers the base class's requests by selector number.
 */
package app.ui;

public final class ItemListMessage extends ProtoMessageBase implements ProtoMessageOrBuilder {
    // Field name is resolved reflectively from the message info, so it must not change.
    public ProtoListBase zzd = ProtoListBase.emptyList();
    public static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();

    public static ItemListMessageBuilder newBuilder() {
        return (ItemListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Copy-on-write access: if the current list reports it is not modifiable, it is first replaced
     * by mutableCopy(). Callers must therefore mutate through the returned reference rather than
     * one obtained earlier.
     */
    public static ProtoListBase getMutableItems(ItemListMessage message) {
        if (!message.zzd.isModifiable()) {
            message.zzd = message.zzd.mutableCopy();
        }
        return message.zzd;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Selectors are shifted down by one; unlisted selectors, including 2, reach throw null,
        // which raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", ItemEntry.FIELD_INFO});
            case 3:
                return new ItemListMessage();
            case 4:
                return new ItemListMessageBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ProtoMessageBase.registerDefaultInstance(ItemListMessage.class, DEFAULT_INSTANCE);
    }
}
