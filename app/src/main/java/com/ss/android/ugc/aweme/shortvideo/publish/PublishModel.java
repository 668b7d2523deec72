package com.ss.android.ugc.aweme.shortvideo.publish;

/** The model of a video being published. */
public class PublishModel {
}
