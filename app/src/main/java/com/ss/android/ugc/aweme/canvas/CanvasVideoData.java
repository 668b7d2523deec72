package com.ss.android.ugc.aweme.canvas;

import java.io.Serializable;
import java.util.List;

/**
 * The canvas of a post made from photos or shared content: what kind of canvas it is, the files
 * that it is made from, whether it shares music or another user's post, and the AIGC label type
 * of the video that it comes from.
 */
public class CanvasVideoData implements Serializable {
    /** The canvas kind; 1 is a photo canvas (see {@code app.ui.CanvasChecker}). */
    private int canvasType;
    private List<String> sourceInfo;
    private boolean musicShare;
    private boolean othersShare;
    private int originVideoAIGCLabelType;

    public int getCanvasType() {
        return canvasType;
    }

    public void setCanvasType(int canvasType) {
        this.canvasType = canvasType;
    }

    /** The paths of the files that the canvas is made from. */
    public List<String> getSourceInfo() {
        return sourceInfo;
    }

    public void setSourceInfo(List<String> sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public boolean isMusicShare() {
        return musicShare;
    }

    public void setMusicShare(boolean musicShare) {
        this.musicShare = musicShare;
    }

    public boolean isOthersShare() {
        return othersShare;
    }

    public void setOthersShare(boolean othersShare) {
        this.othersShare = othersShare;
    }

    public int getOriginVideoAIGCLabelType() {
        return originVideoAIGCLabelType;
    }

    public void setOriginVideoAIGCLabelType(int originVideoAIGCLabelType) {
        this.originVideoAIGCLabelType = originVideoAIGCLabelType;
    }
}
