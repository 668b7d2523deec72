/*
 * A message holding one name string and a presence bit field, with a shared default instance
 * registered at class initialization and the same shifted-code dispatcher as the other message
 * types.
 */
package app.ui;

public final class ApiNameMessage extends ProtoMessageBase implements ProtoMessageOrBuilder {
	public int bitField0;
	public String name;
	public static final ApiNameMessage DEFAULT_INSTANCE = new ApiNameMessage();

	static {
        registerDefaultInstance(ApiNameMessage.class, DEFAULT_INSTANCE);
	}

	public ApiNameMessage() {
        // The name starts as an empty string, so an unset name is never null.
        name = "";
	}

	public static ApiNameMessage getDefaultInstance() {
		ApiNameMessage defaultInstance = DEFAULT_INSTANCE;
		return defaultInstance;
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
				Object[] objectFinal = new Object[]{"", ""};
				return new ProtoRawInfo(DEFAULT_INSTANCE, "", objectFinal);
			case 3:
				return new ApiNameMessage();
			case 4:
				return new ApiNameBuilder(0);
			case 5:
				return DEFAULT_INSTANCE;
		}
	}
}
