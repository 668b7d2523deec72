/*
 * A message describing the calling client by app id, platform, package name, channel, version code
 * and protocol version. The static setters write a value and its presence bit straight into the
 * message they are given, so callers must make the builder's message mutable first.
 */
package app.ui;

public final class ClientInfoMessage extends ProtoMessageBase implements ProtoMessageOrBuilder {
	public String appId;
	public String channel;
	public String packageName;
	public int platform;
	public int protocolVersion;
	/**
	 * The setters below set these bits: 1 platform, 4 versionCode, 8 appId, 16 packageName, 32
	 * channel. ClientInfoFactory with a version code gives 1|8|16|32|4 = 61, and without one gives
	 * 57.
	 */
	public int bitField0;
	public String versionCode;
	public static final ClientInfoMessage DEFAULT_INSTANCE = new ClientInfoMessage();

	static {
        registerDefaultInstance(ClientInfoMessage.class, DEFAULT_INSTANCE);
	}

	public ClientInfoMessage() {
        String emptyString = "";
        this.versionCode = emptyString;
        this.appId = emptyString;
        this.packageName = emptyString;
        this.channel = emptyString;
	}

	public static ClientInfoBuilder newBuilder() {
		// The cast assumes newBuilderForType yields a ClientInfoBuilder, which is the type
		// dynamicMethod creates for code 5.
		ClientInfoBuilder newBuilder = (ClientInfoBuilder) DEFAULT_INSTANCE.newBuilderForType();
		return newBuilder;
	}

	public static ClientInfoMessage getDefaultInstance() {
		ClientInfoMessage defaultInstance = DEFAULT_INSTANCE;
		return defaultInstance;
	}

	public static void setVersionCode(ClientInfoMessage message, String versionCodeValue) {
		message.bitField0 |= 4;
		message.versionCode = versionCodeValue;
	}

	public static void setPackageName(ClientInfoMessage message, String value) {
		// getClass makes a null value throw NullPointerException here, as in setAppId;
		// setVersionCode and setChannel have no such check.
		value.getClass();
		message.bitField0 |= 16;
		message.packageName = value;
	}

	public static void setChannel(ClientInfoMessage message, String channelValue) {
		message.bitField0 |= 32;
		message.channel = channelValue;
	}

	public static void setAppId(ClientInfoMessage message, String value) {
		value.getClass();
		message.bitField0 |= 8;
		message.appId = value;
	}

	public static void setPlatform(ClientInfoMessage message) {
		message.bitField0 |= 1;
		// There is no parameter; platform is always stored as the fixed value 24.
		message.platform = 24;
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
				Object[] objectFinal = new Object[]{"", "", "", "", "", "", ""};
				return new ProtoRawInfo(DEFAULT_INSTANCE, "", objectFinal);
			case 3:
				return new ClientInfoMessage();
			case 4:
				return new ClientInfoBuilder(0);
			case 5:
				return DEFAULT_INSTANCE;
		}
	}
}
