package com.ss.android.ugc.aweme.base;

import java.io.Serializable;
import java.util.List;

/**
 * An image by its uri and the urls that serve it.
 */
public class ImageUrlModel implements Serializable {
    public String uri;
    public List<String> urlList;

    public ImageUrlModel() {
    }

    public ImageUrlModel(String uri, List<String> urlList) {
        this.uri = uri;
        this.urlList = urlList;
    }

    public final String getUri() {
        return uri;
    }

    public final List<String> getUrlList() {
        return urlList;
    }
}
