/*
 * State reducer that puts a loaded field list into the page state as its content and sets the form
 * status to ReadyState4.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FieldsStateUpdater extends LambdaBase implements Function1 {
    public final List<FormFieldItem> fields;

    public FieldsStateUpdater(List<? extends FormFieldItem> list) {
        super(1);
        // The list reference is stored, not copied, through an unchecked cast, so later changes to
        // the caller's list show through.
        this.fields = (List<FormFieldItem>) list;
    }

    @Override
    public final Object invoke(Object receiver) {
        // The first argument is contentList and the third is formStatus.
        return PcsFormPageState.copy((PcsFormPageState) receiver, this.fields, null, ReadyState4.INSTANCE, false, null, null, 58);
    }
}
