/*
 * Singleton Kotlin property reference to MusicDraftState.show, created once in the static
 * initializer. get casts the receiver and returns the boolean, boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowProperty extends PropertyReference1Impl {

    public static final ShowProperty INSTANCE;

    public ShowProperty() {
        super(MusicDraftState.class, "show", "getShow()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MusicDraftState) obj).getShow();
    }

    static {
        ShowProperty property = new ShowProperty();
        INSTANCE = property;
    }
}
