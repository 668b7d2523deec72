/*
 * Builder whose starting message is the ApiConfig default instance; it adds no setters.
 */
package app.ui;

public final class ApiConfigBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public ApiConfigBuilder() {
        super(ApiConfig.getDefaultInstance());
    }
}
