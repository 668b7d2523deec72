package com.ss.android.ugc.aweme.feed.model.live;

import java.io.Serializable;

/** The live room that a post or a user links to; Gson fills it, and the callers hand it on. */
public class LiveRoomStruct implements Serializable {
}
