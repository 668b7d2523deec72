/*
 * Mutable per-poll state read by the edit and start flows: selected emote ids, fetched options
 * data, room, entry source and user type.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;

import webcast.api.sub.UserEmotePollOptionsResponse;

public final class EmotePollState implements ExtraParamMarker {
    /**
     * Final, so this one list is mutated in place and never replaced; the check listener keeps it
     * at no more than 3 ids.
     */
    public final ArrayList<Long> selectedEmoteIds = new ArrayList<>();
    public UserEmotePollOptionsResponse.Data optionsData;
    public String enterFrom;
    public Room room;
    public String userType;
}
