/*
 * Builder starting from the ApiSettings default instance, with no setters of its own.
 */
package app.ui;

public final class ApiSettingsBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public ApiSettingsBuilder() {
        super(ApiSettings.getDefaultInstance());
    }
}
