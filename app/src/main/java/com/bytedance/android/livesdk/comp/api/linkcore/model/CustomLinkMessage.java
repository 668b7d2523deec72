package com.bytedance.android.livesdk.comp.api.linkcore.model;

/**
 * A custom link message as the link layer hands it to its listeners: its scene, its business
 * content and the extra data that came with it.
 */
public class CustomLinkMessage {
    public final int scene;
    public final Object bizContent;
    public final Object extra;

    public CustomLinkMessage(int scene, Object bizContent, Object extra) {
        this.scene = scene;
        this.bizContent = bizContent;
        this.extra = extra;
    }
}
