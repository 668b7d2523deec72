/*
 * A message with no fields of its own, kept as one shared default instance that is registered at
 * class initialization.
 */
package app.ui;

public final class BindingInfo extends ProtoMessageBase implements ProtoMessageOrBuilder {
	public static final BindingInfo DEFAULT_INSTANCE = new BindingInfo();

	static {
        registerDefaultInstance(BindingInfo.class, DEFAULT_INSTANCE);
	}

	/**
	 * Returns the same instance as getDefaultInstance; BindingInfoBuilder uses this name.
	 */
	public static BindingInfo defaultInstance() {
		BindingInfo defaultInstance = DEFAULT_INSTANCE;
		return defaultInstance;
	}

	public static BindingInfo getDefaultInstance() {
		BindingInfo defaultInstance = DEFAULT_INSTANCE;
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
				return new ProtoRawInfo(DEFAULT_INSTANCE, "", null);
			case 3:
				return new BindingInfo();
			case 4:
				return new BindingInfoBuilder();
			case 5:
				return DEFAULT_INSTANCE;
		}
	}
}
