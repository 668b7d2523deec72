package com.ss.android.ugc.aweme.shortvideo.edit.model;

import java.util.List;

/**
 * What the editor previews: its videos in order, the preview's size, the length of the previewed
 * video, the videos' total size in bytes and the draft's folder (for a fast import), with the
 * reversed copies of the videos and their audio where the edit plays them backwards.
 */
public class EditPreviewInfo {
    private List<EditVideoSegment> videoList;
    private int previewWidth;
    private int previewHeight;
    private long previewVideoLength;
    private long totalVideoSize;
    private String draftDir;
    private String[] reverseVideoArray;
    private String[] reverseAudioArray;

    public EditPreviewInfo(List<EditVideoSegment> videoList, int previewWidth, int previewHeight,
            long previewVideoLength, long totalVideoSize, String draftDir) {
        this.videoList = videoList;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.previewVideoLength = previewVideoLength;
        this.totalVideoSize = totalVideoSize;
        this.draftDir = draftDir;
    }

    public List<EditVideoSegment> getVideoList() {
        return videoList;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public void setPreviewWidth(int previewWidth) {
        this.previewWidth = previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public void setPreviewHeight(int previewHeight) {
        this.previewHeight = previewHeight;
    }

    public long getPreviewVideoLength() {
        return previewVideoLength;
    }

    public void setPreviewVideoLength(long previewVideoLength) {
        this.previewVideoLength = previewVideoLength;
    }

    public long getTotalVideoSize() {
        return totalVideoSize;
    }

    public String getDraftDir() {
        return draftDir;
    }

    public String[] getReverseVideoArray() {
        return reverseVideoArray;
    }

    public void setReverseVideoArray(String[] reverseVideoArray) {
        this.reverseVideoArray = reverseVideoArray;
    }

    public String[] getReverseAudioArray() {
        return reverseAudioArray;
    }

    public void setReverseAudioArray(String[] reverseAudioArray) {
        this.reverseAudioArray = reverseAudioArray;
    }
}
