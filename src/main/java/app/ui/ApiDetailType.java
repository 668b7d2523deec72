/*
 * A message with two ApiNameMessage fields, an int type and a presence bit field, backed by one
 * shared default instance that is registered when the class initializes.
 */
package app.ui;

public final class ApiDetailType extends ProtoMessageBase implements ProtoMessageOrBuilder {
	public int bitField0;
	public ApiNameMessage primary;
	public ApiNameMessage secondary;
	public int type;
	public static final ApiDetailType DEFAULT_INSTANCE = new ApiDetailType();

	static {
        registerDefaultInstance(ApiDetailType.class, DEFAULT_INSTANCE);
	}

	public static ApiDetailType getDefaultInstance() {
		ApiDetailType defaultInstance = DEFAULT_INSTANCE;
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
				Object[] objectFinal = new Object[]{"", "", "", "", ApiTypeVerifier.INSTANCE};
				return new ProtoRawInfo(DEFAULT_INSTANCE, "", objectFinal);
			case 3:
				return new ApiDetailType();
			case 4:
				return new ApiDetailBuilder(0);
			case 5:
				return DEFAULT_INSTANCE;
		}
	}
}
