package com.ss.android.ugc.aweme.im.contacts.api.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * A user as the messages' contact list holds one: ids, names, avatar, and the follow and block
 * relations with the signed-in user. The name shown is the remark name, else the nickname.
 */
public class IMUser implements Serializable {
    private String uid;
    private String secUid;
    private String nickName;
    private String uniqueId;
    private String remarkName;
    private int followStatus;
    private int followerStatus;
    private boolean block;
    private IMUserBizInfo imUserBizInfo;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSecUid() {
        return secUid;
    }

    public void setSecUid(String secUid) {
        this.secUid = secUid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getDisplayName() {
        return TextUtils.isEmpty(remarkName) ? nickName : remarkName;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getFollowerStatus() {
        return followerStatus;
    }

    public void setFollowerStatus(int followerStatus) {
        this.followerStatus = followerStatus;
    }

    public boolean isBlock() {
        return block;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IMUser && Objects.equals(uid, ((IMUser) o).uid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(uid);
    }

    public IMUserBizInfo getImUserBizInfo() {
        return imUserBizInfo;
    }

    public void setImUserBizInfo(IMUserBizInfo imUserBizInfo) {
        this.imUserBizInfo = imUserBizInfo;
    }
}
