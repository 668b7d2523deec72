package com.ss.android.ugc.aweme.unifiedauthapi.model;

import com.google.gson.Gson;

/**
 * The settings of one authorization popup: the scene that asks for it and where from, its
 * trigger ids, the avatar and system page shown, and which of its instances is current.
 */
public class UnifiedAuthPopupConfig {
    private String sceneId;
    private String subSceneId;
    private String enterFrom;
    private String enterMethod;
    private String trigger;
    private String popupTriggerId;
    private String intelligentTriggerId;
    private String avatar;
    private String sysPage;
    private int sceneStatus;
    private int currentIndex;
    private boolean useServer;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSubSceneId() {
        return subSceneId;
    }

    public void setSubSceneId(String subSceneId) {
        this.subSceneId = subSceneId;
    }

    public String getEnterFrom() {
        return enterFrom;
    }

    public void setEnterFrom(String enterFrom) {
        this.enterFrom = enterFrom;
    }

    public String getEnterMethod() {
        return enterMethod;
    }

    public void setEnterMethod(String enterMethod) {
        this.enterMethod = enterMethod;
    }

    public String getTrigger() {
        return trigger;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    public String getPopupTriggerId() {
        return popupTriggerId;
    }

    public void setPopupTriggerId(String popupTriggerId) {
        this.popupTriggerId = popupTriggerId;
    }

    public String getIntelligentTriggerId() {
        return intelligentTriggerId;
    }

    public void setIntelligentTriggerId(String intelligentTriggerId) {
        this.intelligentTriggerId = intelligentTriggerId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSysPage() {
        return sysPage;
    }

    public void setSysPage(String sysPage) {
        this.sysPage = sysPage;
    }

    public int getSceneStatus() {
        return sceneStatus;
    }

    public void setSceneStatus(int sceneStatus) {
        this.sceneStatus = sceneStatus;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public boolean getUseServer() {
        return useServer;
    }

    public void setUseServer(boolean useServer) {
        this.useServer = useServer;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
