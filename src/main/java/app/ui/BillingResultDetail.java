/*
 * Message describing a billing result: response code, debug message, sub-response code, reason
 * number, source and one more integer, each with its own presence bit. The static setters write a
 * field and set its bit, so setResponseCode then setSource leaves bitField at 1 | 8 = 9. Builders
 * reach these setters after copyOnWrite. newBuilder asks the default instance, created and
 * registered at class load, for a builder.
 */
package app.ui;

public final class BillingResultDetail extends ProtoMessageBase implements ProtoMessageOrBuilder {
    public static final BillingResultDetail DEFAULT_INSTANCE;
    public int bitField;
    public int responseCode;
    public String debugMessage;
    public int subResponseCode;
    public int reason;
    public String source;
    public int extra;

    public BillingResultDetail() {
        // Both string fields start as empty strings rather than null.
        debugMessage = "";
        source = "";
    }

    public static BillingResultDetailBuilder newBuilder() {
        return (BillingResultDetailBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BillingResultDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setResponseCode(BillingResultDetail message, int value) {
        message.bitField |= 1;
        message.responseCode = value;
    }

    /**
     * value.getClass() throws NullPointerException for a null value before anything is stored,
     * leaving the bit and field unchanged.
     */
    public static void setDebugMessage(BillingResultDetail message, String value) {
        value.getClass();
        message.bitField |= 2;
        message.debugMessage = value;
    }

    public static void setSubResponseCode(BillingResultDetail message, int value) {
        message.bitField |= 16;
        message.subResponseCode = value;
    }

    /**
     * Stores the enum's number, not the enum; a null value throws before bit 4 is set.
     */
    public static void setReason(BillingResultDetail message, ResponseCode value) {
        message.reason = value.getNumber();
        message.bitField |= 4;
    }

    public static void setSource(BillingResultDetail message, String value) {
        message.bitField |= 8;
        message.source = value;
    }

    public static void clearExtra(BillingResultDetail message) {
        message.bitField |= 32;
        message.extra = 0;
    }

    @Override
    public final Object dynamicMethod(int operation) {
        // Serves the base class's numbered requests; any number other than 1, 3, 4, 5 or 6 ends in
        // throw null.
        switch (operation) {
            case 1:
                return Byte.valueOf((byte) 1);
            case 3: {
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        FailureReasonVerifier.INSTANCE,
                        "",
                        "",
                        ""
                };
                String info = "";
                return new ProtoRawInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 4:
                return new BillingResultDetail();
            case 5:
                return new BillingResultDetailBuilder(0);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        BillingResultDetail message = new BillingResultDetail();
        DEFAULT_INSTANCE = message;
        ProtoMessageBase.registerDefaultInstance(BillingResultDetail.class, message);
    }
}
