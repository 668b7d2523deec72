/*
 * True only when the log params carry a source whose hasSuggestedQuestion is set; a missing source
 * yields false. Values are read on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HasRoomFlagCheck extends BaseLambda implements Function0<Boolean> {
    public final AudiencePageLogParams skuInfo;

    public HasRoomFlagCheck(AudiencePageLogParams skuInfo) {
        super(0);
        this.skuInfo = skuInfo;
    }

    @Override
    public final Boolean invoke() {
        PcsServiceBioSource source = skuInfo.source;
        return source != null && source.hasSuggestedQuestion;
    }
}
