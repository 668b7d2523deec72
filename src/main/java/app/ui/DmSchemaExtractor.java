/*
 * Pulls the DM schema out of a PCS response and forwards it to the stored string callback. An
 * empty string is passed when the DM info or its schema is absent. The response's data object must
 * be non-null, because it is dereferenced directly.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.DMInfo;

public final class DmSchemaExtractor extends Lambda implements Function1 {
    public final Function1<String, Unit> onSchema;

    public DmSchemaExtractor(PinCardUpsellSendAction sendAction) {
        this.onSchema = sendAction;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String schema;
        PcsResponse pcsResponse = (PcsResponse) obj;
        Function1<String, Unit> callback = this.onSchema;
        DMInfo dmInfo = pcsResponse.data.dmInfo;
        if (dmInfo == null || (schema = dmInfo.schema) == null) {
            schema = "";
        }
        callback.invoke(schema);
        return Unit.INSTANCE;
    }
}
