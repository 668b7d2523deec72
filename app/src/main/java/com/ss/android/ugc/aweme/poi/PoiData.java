package com.ss.android.ugc.aweme.poi;

/** The place (point of interest) that a published video is tagged with. */
public class PoiData {
}
