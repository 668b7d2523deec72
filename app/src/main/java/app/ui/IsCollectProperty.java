/*
 * A Kotlin property reference that reads isCollect from a MusicCellCollectIconState passed in as a
 * plain Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsCollectProperty extends PropertyReference1Impl {
    public static final IsCollectProperty INSTANCE = new IsCollectProperty();

    @Override
    public final Object get(Object state) {
        // The cast is unchecked, so any other type throws ClassCastException.
        return ((MusicCellCollectIconState) state).isCollect();
    }

    public IsCollectProperty() {
        // The name and JVM signature identify the getter; Z marks a boolean result.
        super(MusicCellCollectIconState.class, "isCollect", "isCollect()Z", 0);
    }
}
