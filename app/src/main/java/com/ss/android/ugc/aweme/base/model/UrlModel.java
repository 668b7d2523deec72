package com.ss.android.ugc.aweme.base.model;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * An image or file on the app's servers: its uri (the server's key), the urls it can be fetched
 * from, in order, and its size in pixels where it is an image. Equal when all of them are.
 */
public class UrlModel implements Serializable {
    private String uri;
    private List<String> urlList;
    private int width;
    private int height;
    private String urlKey;

    public UrlModel() {
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UrlModel)) {
            return false;
        }
        UrlModel that = (UrlModel) o;
        return width == that.width && height == that.height && Objects.equals(uri, that.uri)
            && Objects.equals(urlList, that.urlList) && Objects.equals(urlKey, that.urlKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uri, urlList, width, height, urlKey);
    }
}
