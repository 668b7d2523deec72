/*
 * Protobuf-style message holding a result detail and a long value, with presence of each tracked
 * as bits in zzd. Its default instance is registered with ProtoMessageBase on class load and seeds
 * builders.
 */
package app.ui;

public final class LocationMessage extends ProtoMessageBase implements ProtoMessageOrBuilder {
    // Field names are resolved reflectively from the message info, so they must not change.
    public int zzd;
    public BillingResultDetail zze;
    public long zzf;
    public static final LocationMessage DEFAULT_INSTANCE = new LocationMessage();

    public static LocationMessageBuilder newBuilder() {
        return (LocationMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LocationMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each setter records presence in zzd: bit 1 for the detail and bit 2 for the long value.
     * Setting both gives zzd == 3.
     */
    public static void setLocation(LocationMessage message, BillingResultDetail billingResultDetail) {
        message.zze = billingResultDetail;
        message.zzd |= 1;
    }

    public static void setTimestamp(LocationMessage message, long j) {
        message.zzd |= 2;
        message.zzf = j;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Selector 1 returns byte 1, 3 the raw field info, 4 a new message, 5 a new builder and 6
        // the default instance; any other selector reaches throw null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LocationMessage();
            case 4:
                return new LocationMessageBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ProtoMessageBase.registerDefaultInstance(LocationMessage.class, DEFAULT_INSTANCE);
    }
}
