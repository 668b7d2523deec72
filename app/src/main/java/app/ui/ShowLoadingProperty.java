/*
 * A property reference to EditJoinQuestionState's boolean showLoading, shared through INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
public final class ShowLoadingProperty extends PropertyReference1Impl {
    public static final ShowLoadingProperty INSTANCE = new ShowLoadingProperty();

    public ShowLoadingProperty() {
        super(EditJoinQuestionState.class, "showLoading", "getShowLoading()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Goes through getShowLoading() rather than a field, and the returned boolean is boxed to
        // fit the Object return type.
        return ((EditJoinQuestionState) obj).getShowLoading();
    }
}
