/*
 * Read-only reflective reference to FeedInfoAreaState.infoVisible; get on the shared INSTANCE
 * casts its target and returns that boolean field boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class InfoVisibleProperty extends PropertyReference1Impl {
    public static final InfoVisibleProperty INSTANCE = new InfoVisibleProperty();

    @Override
    public final Object get(Object target) {
        return ((FeedInfoAreaState) target).infoVisible;
    }

    public InfoVisibleProperty() {
        super(FeedInfoAreaState.class, "infoVisible", "getInfoVisible()Z", 0);
    }
}
