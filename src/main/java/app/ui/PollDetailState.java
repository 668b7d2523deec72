/*
 * Mutable state holder for one poll detail screen; it can also serve as the extra parameter that
 * view holders receive. Its fields are public and set directly. Object fields start as null or as
 * empty strings, and the primitive flags and lastUpdate start at false and 0.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;

import webcast.api.sub.EmotePollInfoResponse;

public final class PollDetailState implements ExtraParamMarker {
    public Boolean enabled;
    public Long expireTime;
    public boolean isAnchor;
    public boolean isLoaded;
    public boolean isLoading;
    public boolean isVoted;
    public long lastUpdate;
    public ArrayList<PollOptionVoteItem> options;
    public String pollTitle;
    public EmotePollInfoResponse.Data pollInfo = null;
    public Long pollId = null;
    public Room room = null;
    public String enterFrom = "";
    public String prevPage = null;
    public EmotePollDetailStyleConfig toolbarInfo = null;
    public String subtitle = "";
    public String secAnchorId = null;
    public Long timestamp = null;
}
