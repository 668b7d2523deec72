package com.ss.android.ugc.aweme.services.external.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.io.Serializable;

/**
 * What the recorder opens with: where the shoot comes from (shoot way, entry, music origin) and
 * the music that it starts with (the model, its local file, whether that file is downloaded).
 * Built with {@link Builder}.
 */
public final class RecordConfig implements Serializable {
    private final String shootWay;
    private final String enterFrom;
    private final String musicOrigin;
    private final boolean musicDownloadComplete;
    private final String musicPath;
    private final MusicModel musicModel;

    private RecordConfig(Builder builder) {
        this.shootWay = builder.shootWay;
        this.enterFrom = builder.enterFrom;
        this.musicOrigin = builder.musicOrigin;
        this.musicDownloadComplete = builder.musicDownloadComplete;
        this.musicPath = builder.musicPath;
        this.musicModel = builder.musicModel;
    }

    public String getShootWay() {
        return shootWay;
    }

    public String getEnterFrom() {
        return enterFrom;
    }

    public String getMusicOrigin() {
        return musicOrigin;
    }

    public boolean getMusicDownloadComplete() {
        return musicDownloadComplete;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public MusicModel getMusicModel() {
        return musicModel;
    }

    public static final class Builder {
        private String shootWay;
        private String enterFrom;
        private String musicOrigin;
        private boolean musicDownloadComplete;
        private String musicPath;
        private MusicModel musicModel;

        public Builder shootWay(String shootWay) {
            this.shootWay = shootWay;
            return this;
        }

        public Builder enterFrom(String enterFrom) {
            this.enterFrom = enterFrom;
            return this;
        }

        public Builder musicOrigin(String musicOrigin) {
            this.musicOrigin = musicOrigin;
            return this;
        }

        public Builder musicDownloadComplete(boolean musicDownloadComplete) {
            this.musicDownloadComplete = musicDownloadComplete;
            return this;
        }

        public Builder musicPath(String musicPath) {
            this.musicPath = musicPath;
            return this;
        }

        public Builder musicModel(MusicModel musicModel) {
            this.musicModel = musicModel;
            return this;
        }

        public RecordConfig build() {
            return new RecordConfig(this);
        }
    }
}
