/*
 * A builder for ApiNameMessage; the int argument is unused and building starts from the default
 * instance.
 */
package app.ui;

public final class ApiNameBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
	public ApiNameBuilder(int i) {
		super(ApiNameMessage.getDefaultInstance());
	}
}
