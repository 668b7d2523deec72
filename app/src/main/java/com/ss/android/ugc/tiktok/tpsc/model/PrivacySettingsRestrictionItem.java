package com.ss.android.ugc.tiktok.tpsc.model;

import java.util.List;

/**
 * The restriction of one privacy setting, as the privacy response gives it: how the setting
 * shows (its show type), where its text comes from (its res type), the toast of a disabled
 * setting, its tips type, its default value (-1 unset) and the options that it allows.
 */
public class PrivacySettingsRestrictionItem {
    private int showType;
    private int resType;
    private String disabledToast;
    private int tipsType;
    private int defaultValue;
    private List values;

    public PrivacySettingsRestrictionItem() {
        this(0, 0, null, 0, -1, null);
    }

    public PrivacySettingsRestrictionItem(int showType, int resType, String disabledToast, int tipsType, int defaultValue, List values) {
        this.showType = showType;
        this.resType = resType;
        this.disabledToast = disabledToast;
        this.tipsType = tipsType;
        this.defaultValue = defaultValue;
        this.values = values;
    }

    public int getShowType() {
        return showType;
    }

    public int getResType() {
        return resType;
    }

    public String getDisabledToast() {
        return disabledToast;
    }

    public int getTipsType() {
        return tipsType;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public List getValues() {
        return values;
    }
}
