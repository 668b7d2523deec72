package app.ui;

import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;

import java.util.HashMap;
import java.util.Map;

/**
 * The live match service as the app finds it (through ServiceLoader). No match server runs here,
 * so no match is on: the match kind stays UNKNOWN and this room hosts nothing.
 */
public class LiveMatchServiceImpl implements ILiveMatchService {
    private MatchType matchType = MatchType.UNKNOWN;
    private boolean host;
    private boolean invitePending;
    private String partnerName;
    private String sessionId;
    private long roomId;
    private long anchorId;
    private int subMatchType;
    private final Map<String, String> extraParams = new HashMap<>();

    @Override
    public MatchType getMatchState() {
        return matchType;
    }

    @Override
    public MatchType currentMatchType() {
        return matchType;
    }

    @Override
    public boolean isHost() {
        return host;
    }

    @Override
    public boolean isInvitePending() {
        return invitePending;
    }

    @Override
    public String getPartnerName() {
        return partnerName;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public long getRoomId() {
        return roomId;
    }

    @Override
    public long getAnchorId() {
        return anchorId;
    }

    @Override
    public int getSubMatchType() {
        return subMatchType;
    }

    @Override
    public Map<String, String> getExtraParams() {
        return extraParams;
    }
}
