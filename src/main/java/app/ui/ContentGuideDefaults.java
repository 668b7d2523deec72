package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.CohostContentGuideInfo;

/**
 * A default listener that refuses every request: the match, guide and content-guide checks all
 * return false. Its only stored value is the seat index.
 */
public final class ContentGuideDefaults implements CohostInviteListener {
    
    /**
     * Starts at 0 until setSeatIndex replaces it. Any int is accepted, because no range check is
     * made.
     */
    public int seatIndex = 0;

    @Override
    public final boolean isMatchAllowed(MatchType fromType, MatchType toType, boolean showEntrance, int status) {
        return false;
    }
    
    @Override
    public final void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }
    
    @Override
    public final int getSeatIndex() {
        return seatIndex;
    }
    
    @Override
    public final boolean canShowGuide(int type, String content, boolean showAvatar, boolean showBodyMask) {
        return false;
    }

    @Override
    public final boolean showContentGuide(CohostContentGuideInfo info) {
        return false;
    }
}
