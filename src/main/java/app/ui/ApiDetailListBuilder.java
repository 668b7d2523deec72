/*
 * Builder starting from the ApiDetailList default; only the int constructor works, and the
 * no-argument one always throws.
 */
package app.ui;

public final class ApiDetailListBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public ApiDetailListBuilder() {
        super(null);
        throw null;
    }

    public ApiDetailListBuilder(int unused) {
        super(ApiDetailList.getDefaultInstance());
    }
}
