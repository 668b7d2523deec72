package com.ss.android.ugc.aweme.shortvideo.edit.model;

/** What the editor knows of a video file that it edits. */
public class VideoFileInfo {
}
