package com.bytedance.android.livesdk.subscribe.model;

import java.io.Serializable;

import webcast.api.sub.TemplateInfo;

/**
 * A subscription product with the template that shows it.
 */
public class SubscriptionProductDetailWithTemplateInfo implements Serializable {
    public TemplateInfo templateInfo;

    public final TemplateInfo getTemplateInfo() {
        return templateInfo;
    }
}
