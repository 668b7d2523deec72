/*
 * Decodes the raw bytes of a response model into a ResumeResp and returns whatever decodeBytes
 * gives. The first argument is ignored.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import alrelin.linkmic.controller.ResumeResp;

public final class ResumeRespParser extends LambdaBase implements Function2 {
    @Override
    public final Object invoke(Object p1, Object respModel) {
        return LinkMicDecoder.decodeBytes(((LinkMicRespModel) respModel).rspData, ResumeResp.class);
    }

    public ResumeRespParser() {
        super(2);
    }
}
