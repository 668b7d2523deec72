/*
 * A builder for ApiDetailType; the int argument is ignored and building starts from the shared
 * default instance.
 */
package app.ui;

public final class ApiDetailBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
	public ApiDetailBuilder(int i) {
		super(ApiDetailType.getDefaultInstance());
	}
}
