/*
 * A message with one status field and a presence bit, backed by a shared default instance and a
 * shifted-code dispatcher that returns a ResponseEventBuilder for code 5.
 */
package app.ui;

public final class ResponseEventData extends ProtoMessageBase implements ProtoMessageOrBuilder {
	public int bitField0;
	public int status;
	public static final ResponseEventData DEFAULT_INSTANCE = new ResponseEventData();

	static {
        registerDefaultInstance(ResponseEventData.class, DEFAULT_INSTANCE);
	}

	public static ResponseEventBuilder newBuilder() {
		return (ResponseEventBuilder) DEFAULT_INSTANCE.newBuilderForType();
	}

	public static ResponseEventData getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static void setStatus(ResponseEventData message, int status) {
		// The stored value is one less than the argument, so setStatus(m, 2) stores 1; bit 1 marks
		// the field as set.
		message.status = status - 1;
		message.bitField0 |= 1;
	}

	@Override
	public final Object dynamicMethod(int methodToInvoke) {
		switch (methodToInvoke - 1) {
			case 0:
				return (byte) 1;
			case 1:
			default:
				throw null;
			case 2:
				// The raw info array ends with EventStatusVerifier.INSTANCE.
				Object[] objectFinal = new Object[]{"", "", EventStatusVerifier.INSTANCE};
				return new ProtoRawInfo(DEFAULT_INSTANCE, "", objectFinal);
			case 3:
				return new ResponseEventData();
			case 4:
				return new ResponseEventBuilder(0);
			case 5:
				return DEFAULT_INSTANCE;
		}
	}
}
