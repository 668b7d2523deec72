/*
 * Property reference that reads panelVisible from a ChromaKeyState. The primitive boolean is boxed
 * so that the generic get can return it as an Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChromaKeyStateProperty extends PropertyReference1Impl {
    public static final ChromaKeyStateProperty INSTANCE = new ChromaKeyStateProperty();

    public ChromaKeyStateProperty() {
        super(ChromaKeyState.class, "panelVisible", "getPanelVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ChromaKeyState) obj).getPanelVisible());
    }
}
