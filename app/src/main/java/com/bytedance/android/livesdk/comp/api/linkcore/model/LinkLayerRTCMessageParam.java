package com.bytedance.android.livesdk.comp.api.linkcore.model;

import java.util.ArrayList;
import java.util.Map;

/**
 * The body of a {@link LinkLayerRTCMessage}: the layout that a layout change names, and the users
 * whose audio or video state a mute message carries.
 */
public class LinkLayerRTCMessageParam {
    private String layoutId;
    private int scene;
    private int type;
    private ArrayList<LinkLayerRTCMessageUser> users;
    private Map<String, String> extra;
    private String source;
    private boolean fromServer;

    public LinkLayerRTCMessageParam(String layoutId, int scene, int type, ArrayList<LinkLayerRTCMessageUser> users,
            Map<String, String> extra, String source, boolean fromServer) {
        this.layoutId = layoutId;
        this.scene = scene;
        this.type = type;
        this.users = users;
        this.extra = extra;
        this.source = source;
        this.fromServer = fromServer;
    }

    public final String getLayoutId() {
        return layoutId;
    }

    public final ArrayList<LinkLayerRTCMessageUser> getUsers() {
        return users;
    }
}
