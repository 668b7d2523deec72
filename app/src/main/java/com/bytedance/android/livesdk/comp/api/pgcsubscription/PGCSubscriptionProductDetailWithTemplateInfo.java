package com.bytedance.android.livesdk.comp.api.pgcsubscription;

import webcast.api.sub.TemplateInfo;

/** A subscription product of a live creator together with the template that it was offered under. */
public class PGCSubscriptionProductDetailWithTemplateInfo {
    private final TemplateInfo templateInfo;

    public PGCSubscriptionProductDetailWithTemplateInfo(TemplateInfo templateInfo) {
        this.templateInfo = templateInfo;
    }

    public final TemplateInfo getTemplateInfo() {
        return templateInfo;
    }
}
