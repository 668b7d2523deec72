/*
 * Adapts a webcast AI preview highlight video info to the VideoQuality interface. Most getters
 * read straight from the wrapped info, while quality type, gear name, access key and prefetch
 * return fixed values or do nothing.
 */
package app.ui;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.a0;

import webcast.data.AILivePreviewHighlightVideoInfo;

/**
 * 预览卡 - 视频数据包装
 */

public final class PreviewVideoInfoWrapper implements VideoQuality {
    public final AILivePreviewHighlightVideoInfo info;

    @Override
    public final int getQualityLevel() {
        // codecType 可能为空
        String codecType2 = info.codecType;

        boolean isEmpty = TextUtils.isEmpty(codecType2);
        boolean contains = false;
        // a0.LJJIIJZLJL is consulted only for a non-empty codecType; a null or empty codec leaves
        // contains false.
        if (!isEmpty) {
            contains = a0.LJJIIJZLJL(codecType2, "264", false);
        }

        // The level is 0 when the check above returns true for "264", and 1 otherwise, including
        // when codecType is missing.
        return contains ? 0 : 1;
    }

    @Override
    public final void prefetch() {
    }

    public PreviewVideoInfoWrapper(AILivePreviewHighlightVideoInfo info) {
        super();
        this.info = info;
    }

    @Override
    public final String getAccessKey() {
        return null;
    }

    @Override
    public final int getBitRate() {
        return (int) this.info.bitRate;
    }

    @Override
    public final String getCodec() {
        // Returns urlKey, the same value as getKey, not codecType.
        return this.info.urlKey;
    }

    @Override
    public final String getGearName() {
        return "";
    }

    @Override
    public final String getKey() {
        return this.info.urlKey;
    }

    @Override
    public final int getQualityType() {
        return 0;
    }

    @Override
    public final long getSize() {
        return this.info.size;
    }

    @Override
    public final java.lang.String getUri() {
        return this.info.url;
    }

    @Override
    public final List<String> getUrls() {
        // The result is always a single-element list holding url, even when url is null.
        ArrayList<String> list = new ArrayList<>();
        list.add(this.info.url);
        return list;
    }
}
