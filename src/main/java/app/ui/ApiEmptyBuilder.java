/*
 * Builder over the ApiEmpty default; markEmpty calls copyOnWrite before changing the held
 * instance, and the no-argument constructor always throws.
 */
package app.ui;

public final class ApiEmptyBuilder extends ProtoBuilderBase {
    public ApiEmptyBuilder() {
        super(null);
        throw null;
    }

    public ApiEmptyBuilder(int unused) {
        super(ApiEmpty.getDefaultInstance());
    }

    public final void markEmpty() {
        copyOnWrite();
        ApiEmpty.markEmpty((ApiEmpty) instance);
    }
}
