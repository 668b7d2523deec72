package com.bytedance.android.livesdk.comp.api.linkcore.model;

/** A guest's application to join the link: who applies, and the link message that brought it. */
public class ApplyMessage {
    private final LinkUser applicant;
    private final CustomLinkMessage customMessage;

    public ApplyMessage(LinkUser applicant, CustomLinkMessage customMessage) {
        this.applicant = applicant;
        this.customMessage = customMessage;
    }

    public LinkUser getApplicant() {
        return applicant;
    }

    /** The applicant, under the name that the link event listeners read. */
    public LinkUser getApplier() {
        return applicant;
    }

    public CustomLinkMessage getCustomMessage() {
        return customMessage;
    }
}
