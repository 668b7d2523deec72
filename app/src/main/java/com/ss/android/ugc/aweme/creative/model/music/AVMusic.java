package com.ss.android.ugc.aweme.creative.model.music;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A music of the creation tools: its ids, where its cut starts, and the extend musics that go
 * with it. A clone copies the extend list, so the copies can change apart.
 */
public class AVMusic implements Serializable, Cloneable {
    public String musicId;
    public String mid;
    public int musicStartFromCut;
    public List<AVMusic> extendMusicList;

    public String getMusicId() {
        return musicId;
    }

    public String getMid() {
        return mid;
    }

    public List<AVMusic> getExtendMusicList() {
        return extendMusicList;
    }

    public void setExtendMusicList(List<AVMusic> extendMusicList) {
        this.extendMusicList = extendMusicList;
    }

    @Override
    public AVMusic clone() {
        try {
            AVMusic copy = (AVMusic) super.clone();
            if (extendMusicList != null) {
                copy.extendMusicList = new ArrayList<>(extendMusicList);
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
