/*
 * Singleton Kotlin property reference for CCDCAddCardState's errorMessage, a String-typed
 * property.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final /* synthetic */ class ErrorMessageProperty extends PropertyReference1Impl {
    public static final ErrorMessageProperty INSTANCE = new ErrorMessageProperty();

    public ErrorMessageProperty() {
        super(CCDCAddCardState.class, "errorMessage", "getErrorMessage()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the state's message string unchanged, without any cast to String.
        return ((CCDCAddCardState) obj).getErrorMessage();
    }
}
