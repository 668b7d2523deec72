/*
 * Builder starting from the ApiStatus default instance, with no setters of its own.
 */
package app.ui;

public final class ApiStatusBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public ApiStatusBuilder() {
        super(ApiStatus.getDefaultInstance());
    }
}
