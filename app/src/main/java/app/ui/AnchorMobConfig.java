package app.ui;

/**
 * The event-log settings of an anchor (a link on a video to a product, place or app).
 */
public class AnchorMobConfig {
}
