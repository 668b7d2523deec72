package com.ss.android.ugc.aweme.cutsame;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A cut-same template of the template feed: its id, package and name, its anchor and tags, its
 * music, how many clips it takes and how often it was used.
 */
public class CutsameDataItem implements Serializable {
    public String templateId;
    public String templateUrl;
    public String md5;
    public String title;
    public String anchorName;
    public String templateTag;
    public int templateType;
    public String iconUrl;
    public boolean isMvAnchor;
    /** Where the template comes from; null where the feed doesn't say. */
    public Integer source;
    public ArrayList<String> musicIds;
    public String musicUrl;
    /** Whether the template's music can't be posted with the video; null where unknown. */
    public Boolean musicPostUnavailable;
    public long usageAmount;
    public int maxMediaSize;

    /** A template can be used only with its id and its package's address. */
    public boolean isValid() {
        return !TextUtils.isEmpty(templateId) && !TextUtils.isEmpty(templateUrl);
    }
}
