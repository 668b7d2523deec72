/*
 * Tracking params holder that reports the constructor's page code and the BTM page code of
 * PDP_PAGE; params and extra data are null, and isSkipTrack is always false.
 */
package app.ui;

import java.util.Map;

public final class PdpTrackParams implements PdpFragment2 {
    public final String pageCode;

    @Override
    public final Map<String, String> getParams() {
        // Callers get null here, not an empty map.
        return null;
    }

    @Override
    public String getBtmPageCode() {
        return BtmPage.PDP_PAGE.getPageCode();
    }

    @Override
    public final String getPageCode() {
        return this.pageCode;
    }

    @Override
    public final Object getExtraData() {
        return null;
    }

    @Override
    public final boolean isSkipTrack() {
        return false;
    }

    public PdpTrackParams(String str) {
        this.pageCode = str;
    }
}
