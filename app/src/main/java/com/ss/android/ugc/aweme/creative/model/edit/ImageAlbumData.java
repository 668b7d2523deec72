package com.ss.android.ugc.aweme.creative.model.edit;

import java.io.Serializable;
import java.util.List;

/**
 * The images of a photo post being edited, and which one the preview shows.
 */
public class ImageAlbumData implements Serializable {
    private List<SingleImageData> imageList;
    private int currentPreviewIndex;

    public List<SingleImageData> getImageList() {
        return imageList;
    }

    public void setImageList(List<SingleImageData> imageList) {
        this.imageList = imageList;
    }

    public int getCurrentPreviewIndex() {
        return currentPreviewIndex;
    }

    public void setCurrentPreviewIndex(int currentPreviewIndex) {
        this.currentPreviewIndex = currentPreviewIndex;
    }
}
