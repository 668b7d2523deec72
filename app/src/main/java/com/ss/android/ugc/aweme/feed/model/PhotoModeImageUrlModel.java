package com.ss.android.ugc.aweme.feed.model;

/** One image of a photo-mode post, as a post's album holds it. */
public class PhotoModeImageUrlModel {
}
