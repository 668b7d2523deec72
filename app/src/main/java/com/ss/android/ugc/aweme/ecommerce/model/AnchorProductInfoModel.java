package com.ss.android.ugc.aweme.ecommerce.model;

/** A product that a video's shop anchor shows, as its JSON list parses into. */
public class AnchorProductInfoModel {
}
