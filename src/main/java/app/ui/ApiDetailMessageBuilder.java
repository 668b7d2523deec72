/*
 * Builder starting from the ApiDetailMessage default instance, with no setters of its own.
 */
package app.ui;

public final class ApiDetailMessageBuilder extends ProtoBuilderBase {
    public ApiDetailMessageBuilder() {
        super(ApiDetailMessage.getDefaultInstance());
    }
}
