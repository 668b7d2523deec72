package com.ss.android.ugc.aweme.commercialize.model;

/** An ad component's model, with the strategy by which its resources load ("preload" when empty). */
public class AnoleComponentModel {
    private String resourceLoadingStrategy;

    public String getResourceLoadingStrategy() {
        return resourceLoadingStrategy;
    }
}
