package app.ui;

/**
 * The kinds of anchor that a video can carry.
 */
public enum AnchorType {
    VIDEO_ANCHOR,
    COMMENT_ANCHOR,
    GREEN_POI_ANCHOR,
    PRODUCT_ANCHOR
}
