package com.bytedance.android.livesdk.comp.api.linkcore.model;

import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerListUser;

import java.util.List;

/** A change of the link's list: the users now linked, and the custom message it came in. */
public class ListChangeMessage {
    private final List<LinkLayerListUser> listContent;
    private final CustomLinkMessage customMessage;

    public ListChangeMessage(List<LinkLayerListUser> listContent, CustomLinkMessage customMessage) {
        this.listContent = listContent;
        this.customMessage = customMessage;
    }

    public List<LinkLayerListUser> getListContent() {
        return listContent;
    }

    public CustomLinkMessage getCustomMessage() {
        return customMessage;
    }
}
