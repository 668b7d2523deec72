package app.ui;

/**
 * A marker interface with no methods, tagged with StrategyMarker; ImagePreviewList implements it.
 */
@StrategyMarker
public interface ImageListAware {
}
