package com.ss.android.ugc.aweme.shortvideo.edit;

import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProModel;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;

import java.util.List;

/**
 * The model of a video or photo post being edited before it is published: its creative model, its
 * music, its cover frame and how many videos and photos it holds. Only the members whose types
 * stand in the build are here; the rest wait for their types.
 */
public class VideoPublishEditModel extends BaseShortVideoContext {
    public CreativeModel creativeModel = new CreativeModel();
    /** The challenges that the video takes part in; null until the first is added. */
    public List<AVChallenge> challenges;
    private String musicId;
    private float videoCoverStartTm;
    private int videoCount;
    private int photoCount;
    private boolean duet;
    private boolean mvThemeVideoType;
    private boolean photoMvMode;
    private EditPreviewInfo previewInfo;
    private ImageAlbumData imageAlbumData;
    private EditorProModel editorProModel = new EditorProModel();

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    /** Where the cover frame stands in the video, in seconds. */
    public float getVideoCoverStartTm() {
        return videoCoverStartTm;
    }

    public void setVideoCoverStartTm(float videoCoverStartTm) {
        this.videoCoverStartTm = videoCoverStartTm;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    /** Whether the post is a duet with another video. */
    public boolean isDuet() {
        return duet;
    }

    public void setDuet(boolean duet) {
        this.duet = duet;
    }

    /** Whether the post was made from an MV theme template. */
    public boolean isMvThemeVideoType() {
        return mvThemeVideoType;
    }

    public void setMvThemeVideoType(boolean mvThemeVideoType) {
        this.mvThemeVideoType = mvThemeVideoType;
    }

    /** The canvas of the post, which its creative model holds. */
    public CanvasVideoData getCanvasVideoData() {
        return creativeModel.getCanvasVideoData();
    }

    public boolean isPhotoMvMode() {
        return photoMvMode;
    }

    public void setPhotoMvMode(boolean photoMvMode) {
        this.photoMvMode = photoMvMode;
    }

    public EditPreviewInfo getPreviewInfo() {
        return previewInfo;
    }

    public void setPreviewInfo(EditPreviewInfo previewInfo) {
        this.previewInfo = previewInfo;
    }

    public ImageAlbumData getImageAlbumData() {
        return imageAlbumData;
    }

    public void setImageAlbumData(ImageAlbumData imageAlbumData) {
        this.imageAlbumData = imageAlbumData;
    }

    public EditorProModel getEditorProModel() {
        return editorProModel;
    }
}
