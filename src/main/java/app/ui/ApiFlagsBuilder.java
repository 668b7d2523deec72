/*
 * Builder starting from the ApiFlags default instance, with no setters of its own.
 */
package app.ui;

public final class ApiFlagsBuilder extends ProtoBuilderBase {
    public ApiFlagsBuilder() {
        super(ApiFlags.getDefaultInstance());
    }
}
