/*
 * Shared Kotlin property reference to ChromaKeyState's showErrorView flag; get casts the receiver
 * and returns the getter's boolean boxed, so a receiver of another type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowErrorViewProperty2 extends PropertyReference1Impl {
    public static final ShowErrorViewProperty2 SHOW_ERROR_VIEW = new ShowErrorViewProperty2();

    public ShowErrorViewProperty2() {
        super(ChromaKeyState.class, "showErrorView", "getShowErrorView()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ChromaKeyState) receiver).getShowErrorView();
    }
}
