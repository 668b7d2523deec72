/*
 * A builder for LocationMessage; only the int constructor, which ignores its argument, can be
 * used.
 */
package app.ui;

public final class LocationBuilder extends ProtoBuilderBase {
    // unusable; always throws
    public LocationBuilder() {
        super(null);
        throw null;
    }

    public LocationBuilder(int i) {
        super(LocationMessage.getDefaultInstance());
    }
}
