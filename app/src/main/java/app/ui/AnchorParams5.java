package app.ui;

/**
 * Describes anchor parameter information with various values.
 */
public interface AnchorParams5 {
    /**
     * getEnterFrom, getUrl and getTag are each read by an AnchorParamsSelector function.
     */
    EventParamsBuilder getParams();

    String getLabel();

    String getTitle();

    String getDescription();

    String getTag();

    String getEnterFrom();

    String getUrl();
}
