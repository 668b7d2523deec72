package com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto;

/**
 * What changed on the order page since the last bill request, sent with the next one: the kind of
 * change (a ChangeType value), the request it follows, and extra data as JSON.
 */
public class ChangeInfo {
    public final Integer changeType;
    public final String requestId;
    public final String changeData;
    public final String extra;

    public ChangeInfo(Integer changeType, String requestId, String changeData, String extra) {
        this.changeType = changeType;
        this.requestId = requestId;
        this.changeData = changeData;
        this.extra = extra;
    }

    public final Integer getChangeType() {
        return this.changeType;
    }
}
