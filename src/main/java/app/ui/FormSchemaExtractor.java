/*
 * Pulls the form schema out of a PCS response and forwards it to the stored string callback. An
 * empty string is passed when the form info or its schema is absent. The response's data object
 * must be non-null, because it is dereferenced directly.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.FormInfo;

public final class FormSchemaExtractor extends Lambda implements Function1 {
    public final Function1<String, Unit> onSchema;

    public FormSchemaExtractor(PinCardFormSendAction sendAction) {
        this.onSchema = sendAction;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String schema;
        PcsResponse pcsResponse = (PcsResponse) obj;
        Function1<String, Unit> callback = this.onSchema;
        FormInfo formInfo = pcsResponse.data.formInfo;
        if (formInfo == null || (schema = formInfo.schema) == null) {
            schema = "";
        }
        callback.invoke(schema);
        return Unit.INSTANCE;
    }
}
