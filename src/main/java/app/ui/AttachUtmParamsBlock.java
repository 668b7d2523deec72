/*
 * A one-argument function object that holds six values given at construction. When it is invoked
 * with an event builder, it writes those values and a fixed browser type onto the builder and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AttachUtmParamsBlock extends LambdaBase implements Function1 {
    public final int isAttach;
    public final Integer failReason;
    public final String jumpType;
    public final String webUrl;
    public final String currentUrl;
    public final String jumpUrl;

    @Override
    public final Object invoke(Object obj) {
        // The cast is unchecked, so passing anything other than an EventBuilder12 throws
        // ClassCastException before any parameter is set.
        EventBuilder12 builder = (EventBuilder12) obj;
        builder.withParam(AttachUtmKeys.IS_ATTACH_UTM, isAttach);
        builder.withParam(AttachUtmKeys.ATTACH_UTM_FAIL_REASON, failReason);
        // Browser type is always the literal iab; no constructor argument changes it.
        builder.withParam(AttachUtmKeys.BROWSER_TYPE, "iab");
        builder.withParam(AttachUtmKeys.JUMP_TYPE, jumpType);
        builder.withParam(AttachUtmKeys.WEB_URL, webUrl);
        builder.withParam(AttachUtmKeys.CURRENT_URL, currentUrl);
        builder.withParam(AttachUtmKeys.JUMP_URL, jumpUrl);
        return Unit.INSTANCE;
    }

    /**
     * Argument order differs from field order: jumpType is second and failReason fifth, so check
     * positions when calling.
     */
    public AttachUtmParamsBlock(int i, String str, String str2, String str3, Integer num, String str4) {
        super(1);
        this.isAttach = i;
        this.failReason = num;
        this.jumpType = str;
        this.webUrl = str2;
        this.currentUrl = str3;
        this.jumpUrl = str4;
    }
}
