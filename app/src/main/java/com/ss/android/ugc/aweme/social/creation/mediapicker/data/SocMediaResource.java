package com.ss.android.ugc.aweme.social.creation.mediapicker.data;

/** A photo or video that the social media picker lists, by the path of its file. */
public class SocMediaResource {
    public String path;
}
