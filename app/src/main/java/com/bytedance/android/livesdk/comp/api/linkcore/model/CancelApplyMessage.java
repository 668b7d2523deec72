package com.bytedance.android.livesdk.comp.api.linkcore.model;

/** An application to the link taken back: who applied, and the message it came with. */
public class CancelApplyMessage {
    public final LinkUser applicant;
    public final CustomLinkMessage customMessage;

    public CancelApplyMessage(LinkUser applicant, CustomLinkMessage customMessage) {
        this.applicant = applicant;
        this.customMessage = customMessage;
    }

    public LinkUser getApplicant() {
        return applicant;
    }

    public CustomLinkMessage getCustomMessage() {
        return customMessage;
    }
}
