package com.ss.android.ugc.aweme.effect;

import java.io.Serializable;

/**
 * One effect laid on the edit's timeline: which effect (key, name, resources), where it starts and
 * ends (in the video and on the panel's bar), and where it was picked from.
 */
public class EffectPointModel implements Serializable {
    private int startPoint;
    private int endPoint;
    private int uiStartPoint;
    private int uiEndPoint;
    private int selectedColor;
    private String uuid;
    private String key;
    private int type;
    private int index;
    private String selectFrom;
    private String entrancePoint;
    private String challenge;
    private boolean isFromEditPro;
    private boolean fromEnd;
    private String resDir;
    private String name;
    private int duration;
    private String category;
    private String extra;
    private String resourceId;
    private boolean magic;
    private String iconUrl;
    public String fileUrl;
    public int source;
    public String designerId;
    public String designerEncryptedId;

    public int getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(int value) {
        this.startPoint = value;
    }

    public int getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(int value) {
        this.endPoint = value;
    }

    public int getUiStartPoint() {
        return uiStartPoint;
    }

    public void setUiStartPoint(int value) {
        this.uiStartPoint = value;
    }

    public int getUiEndPoint() {
        return uiEndPoint;
    }

    public void setUiEndPoint(int value) {
        this.uiEndPoint = value;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int value) {
        this.selectedColor = value;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String value) {
        this.uuid = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int value) {
        this.type = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        this.index = value;
    }

    public String getSelectFrom() {
        return selectFrom;
    }

    public void setSelectFrom(String value) {
        this.selectFrom = value;
    }

    public String getEntrancePoint() {
        return entrancePoint;
    }

    public void setEntrancePoint(String value) {
        this.entrancePoint = value;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String value) {
        this.challenge = value;
    }

    public boolean getIsFromEditPro() {
        return isFromEditPro;
    }

    public void setIsFromEditPro(boolean value) {
        this.isFromEditPro = value;
    }

    public boolean getFromEnd() {
        return fromEnd;
    }

    public void setFromEnd(boolean value) {
        this.fromEnd = value;
    }

    public String getResDir() {
        return resDir;
    }

    public void setResDir(String value) {
        this.resDir = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int value) {
        this.duration = value;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String value) {
        this.category = value;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String value) {
        this.extra = value;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String value) {
        this.resourceId = value;
    }

    public boolean getMagic() {
        return magic;
    }

    public void setMagic(boolean value) {
        this.magic = value;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String value) {
        this.iconUrl = value;
    }
}
