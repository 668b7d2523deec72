package com.ss.android.ugc.aweme.shortvideo.model;

import java.io.Serializable;

/**
 * A music that a video is shot with: its id, name, singer, length in milliseconds, and the path of
 * its file where it is on the device (a local music has no id on the server).
 */
public class MusicModel implements Serializable {
    private String musicId;
    private String name;
    private String singer;
    private int duration;
    private String localPath;
    private boolean localMusic;

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isLocalMusic() {
        return localMusic;
    }

    public void setLocalMusic(boolean localMusic) {
        this.localMusic = localMusic;
    }
}
