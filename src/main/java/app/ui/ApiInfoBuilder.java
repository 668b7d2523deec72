/*
 * Builder starting from the ApiInfo default instance, with no setters of its own.
 */
package app.ui;

public final class ApiInfoBuilder extends ProtoBuilderBase {
    public ApiInfoBuilder() {
        super(ApiInfo.getDefaultInstance());
    }
}
