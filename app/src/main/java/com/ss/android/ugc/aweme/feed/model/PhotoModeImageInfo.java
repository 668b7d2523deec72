package com.ss.android.ugc.aweme.feed.model;

import java.io.Serializable;
import java.util.List;

/** The album of a photo-mode post: its images, cover, title and the spread of their aspect ratios. */
public class PhotoModeImageInfo implements Serializable {
    public List<PhotoModeImageUrlModel> imageList;
    public PhotoModeImageUrlModel imagePostCover;
    public String title;
    public float minAspectRatio = Float.MAX_VALUE;
    public float maxAspectRatio;

    public List<PhotoModeImageUrlModel> getImageList() {
        return imageList;
    }

    public void setImageList(List<PhotoModeImageUrlModel> imageList) {
        this.imageList = imageList;
    }

    public PhotoModeImageUrlModel getImagePostCover() {
        return imagePostCover;
    }

    public String getTitle() {
        return title;
    }

    public float getMinAspectRatio() {
        return minAspectRatio;
    }

    public void setMinAspectRatio(float minAspectRatio) {
        this.minAspectRatio = minAspectRatio;
    }

    public float getMaxAspectRatio() {
        return maxAspectRatio;
    }

    public void setMaxAspectRatio(float maxAspectRatio) {
        this.maxAspectRatio = maxAspectRatio;
    }
}
