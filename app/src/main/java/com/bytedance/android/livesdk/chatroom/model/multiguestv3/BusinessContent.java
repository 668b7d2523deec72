package com.bytedance.android.livesdk.chatroom.model.multiguestv3;

import webcast.im.CohostContent;

/** What a link message carries for the business on top of the link: co-host or multi-guest. */
public class BusinessContent {
    public long overlapVersion;
    public CohostContent cohostContent;
    public MultiLiveContent multiLiveContent;

    public BusinessContent() {
    }

    public BusinessContent(long overlapVersion, CohostContent cohostContent, MultiLiveContent multiLiveContent) {
        this.overlapVersion = overlapVersion;
        this.cohostContent = cohostContent;
        this.multiLiveContent = multiLiveContent;
    }
}
