/*
 * Mutable Serializable holder of parameters for a mix video detail screen: the starting Aweme and
 * mix, entry and tracking strings, search context, playback flags and user ids. Every field is
 * public with a plain getter and setter, and no method validates or copies a value. An instance
 * initializer gives a few fields non-null defaults; the rest start at Java defaults of null, false
 * or 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.mix.model.MixStruct;

import java.io.Serializable;

/**
 * Serializing an instance also needs the Aweme, MixStruct and SearchParam values to be
 * serializable; otherwise writeObject fails with NotSerializableException.
 */
public final class MixVideoParams implements Serializable {
    public Aweme aweme;
    public String enterGroupId;
    public String enterMethod;
    public boolean fromShare;
    public String mixId;
    public MixStruct mixInfo;
    public boolean mEnterCleanMode;
    public String mEventType;
    /**
     * Defaults to true, unlike the other boolean fields, which start false.
     */
    public boolean mNeedShowDialog;
    public String mVideoFrom;
    /**
     * Starts at -1, which keeps an untouched value apart from any value a caller sets, including
     * 0.
     */
    public long pageStartTime;
    public boolean playNext;
    public String previousPage;
    public SearchParam searchParam;
    public boolean showLast;
    public String sourceAuthorId;
    public String sourceVideoId;
    /**
     * Stays 0 until setTotalVideoCount is called.
     */
    public int totalVideoCount;
    /**
     * A boxed Float that is null by default, so unboxing it without a check throws
     * NullPointerException.
     */
    public Float videoPlayedPercentage;
    public String viewModelKey;
    public String mAid;
    public String mUsrId;
    public String mSecUid;

    /**
     * Getters return the stored reference, so callers share the same Aweme and MixStruct objects
     * held here.
     */
    public final Aweme getAweme() {
        return this.aweme;
    }

    public final String getEnterGroupId() {
        return this.enterGroupId;
    }

    public final String getEnterMethod() {
        return this.enterMethod;
    }

    public final boolean getFromShare() {
        return this.fromShare;
    }

    public final String getMAid() {
        return this.mAid;
    }

    public final boolean getMEnterCleanMode() {
        return this.mEnterCleanMode;
    }

    public final String getMEventType() {
        return this.mEventType;
    }

    public final boolean getMNeedShowDialog() {
        return this.mNeedShowDialog;
    }

    public final String getMSecUid() {
        return this.mSecUid;
    }

    public final String getMUsrId() {
        return this.mUsrId;
    }

    public final String getMVideoFrom() {
        return this.mVideoFrom;
    }

    public final String getMixId() {
        return this.mixId;
    }

    public final MixStruct getMixInfo() {
        return this.mixInfo;
    }

    public final long getPageStartTime() {
        return this.pageStartTime;
    }

    public final boolean getPlayNext() {
        return this.playNext;
    }

    public final String getPreviousPage() {
        return this.previousPage;
    }

    public final SearchParam getSearchParam() {
        return this.searchParam;
    }

    public final boolean getShowLast() {
        return this.showLast;
    }

    public final String getSourceAuthorId() {
        return this.sourceAuthorId;
    }

    public final String getSourceVideoId() {
        return this.sourceVideoId;
    }

    public final int getTotalVideoCount() {
        return this.totalVideoCount;
    }

    public final Float getVideoPlayedPercentage() {
        return this.videoPlayedPercentage;
    }

    public final String getViewModelKey() {
        return this.viewModelKey;
    }

    {
        // Runs before any constructor body and sets the dialog flag to true, enterGroupId and
        // viewModelKey to empty strings instead of null, and pageStartTime to -1.
        this.mNeedShowDialog = true;
        this.enterGroupId = "";
        this.pageStartTime = -1;
        this.viewModelKey = "";
    }

    public final void setAweme(Aweme aweme) {
        this.aweme = aweme;
    }

    public final void setEnterGroupId(String str) {
        // Setters accept null, so these empty-string defaults can still be overwritten with null.
        this.enterGroupId = str;
    }

    public final void setEnterMethod(String str) {
        this.enterMethod = str;
    }

    public final void setFromShare(boolean z) {
        this.fromShare = z;
    }

    public final void setMAid(String str) {
        this.mAid = str;
    }

    public final void setMEnterCleanMode(boolean z) {
        this.mEnterCleanMode = z;
    }

    public final void setMEventType(String str) {
        this.mEventType = str;
    }

    public final void setMNeedShowDialog(boolean z) {
        this.mNeedShowDialog = z;
    }

    public final void setMSecUid(String str) {
        this.mSecUid = str;
    }

    public final void setMUsrId(String str) {
        this.mUsrId = str;
    }

    public final void setMVideoFrom(String str) {
        this.mVideoFrom = str;
    }

    public final void setMixId(String str) {
        this.mixId = str;
    }

    public final void setMixInfo(MixStruct mixStruct) {
        this.mixInfo = mixStruct;
    }

    /**
     * No range check is made, so a caller can set -1 back or any other long.
     */
    public final void setPageStartTime(long j) {
        this.pageStartTime = j;
    }

    public final void setPlayNext(boolean z) {
        this.playNext = z;
    }

    public final void setPreviousPage(String str) {
        this.previousPage = str;
    }

    /**
     * Stores the reference as given; later changes to that SearchParam show through this object.
     */
    public final void setSearchParam(SearchParam searchParam2) {
        this.searchParam = searchParam2;
    }

    public final void setShowLast(boolean z) {
        this.showLast = z;
    }

    public final void setSourceAuthorId(String str) {
        this.sourceAuthorId = str;
    }

    public final void setSourceVideoId(String str) {
        this.sourceVideoId = str;
    }

    public final void setTotalVideoCount(int i) {
        this.totalVideoCount = i;
    }

    public final void setVideoPlayedPercentage(Float f) {
        this.videoPlayedPercentage = f;
    }

    public final void setViewModelKey(String str) {
        this.viewModelKey = str;
    }
}
