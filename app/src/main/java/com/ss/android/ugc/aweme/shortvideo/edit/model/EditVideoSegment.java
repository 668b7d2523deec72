package com.ss.android.ugc.aweme.shortvideo.edit.model;

/**
 * One video of the editor's preview: the path of its video file, the path of its own audio (null
 * where it has none) and what the editor knows of the file.
 */
public class EditVideoSegment {
    public String videoPath;
    public String audioPath;
    public VideoFileInfo videoFileInfo;

    public EditVideoSegment(String videoPath, String audioPath, VideoFileInfo videoFileInfo) {
        this.videoPath = videoPath;
        this.audioPath = audioPath;
        this.videoFileInfo = videoFileInfo;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public VideoFileInfo getVideoFileInfo() {
        return videoFileInfo;
    }
}
