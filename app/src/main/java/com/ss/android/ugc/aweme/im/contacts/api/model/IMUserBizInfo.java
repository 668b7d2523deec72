package com.ss.android.ugc.aweme.im.contacts.api.model;

import java.io.Serializable;

/**
 * A message user's business info, as the build's callers read it: the business (B2C) account
 * info that the user carries.
 */
public class IMUserBizInfo implements Serializable {
    private IMUserB2CAccountInfo userB2CAccountInfo;

    public IMUserB2CAccountInfo getUserB2CAccountInfo() {
        return userB2CAccountInfo;
    }

    public void setUserB2CAccountInfo(IMUserB2CAccountInfo userB2CAccountInfo) {
        this.userB2CAccountInfo = userB2CAccountInfo;
    }
}
