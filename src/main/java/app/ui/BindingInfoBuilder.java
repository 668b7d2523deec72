/*
 * A builder for BindingInfo, seeded from its shared default instance.
 */
package app.ui;

public final class BindingInfoBuilder extends ProtoBuilderBase {
    public BindingInfoBuilder() {
        super(BindingInfo.defaultInstance());
    }
}
