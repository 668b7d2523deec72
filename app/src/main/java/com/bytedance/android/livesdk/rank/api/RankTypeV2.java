package com.bytedance.android.livesdk.rank.api;

/**
 * The live rank lists by their type number: the default list, and the untimed one, whose names
 * are kept without a time stamp.
 */
public enum RankTypeV2 {
    DEFAULT(0),
    UNTIMED(-1);

    public final int type;

    RankTypeV2(int type) {
        this.type = type;
    }
}
