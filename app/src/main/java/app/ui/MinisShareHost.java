/*
 * Provides the current link, read by the share listeners, plus share-data, reset and refresh
 * hooks.
 */
package app.ui;

public interface MinisShareHost {
    ErrorCode getShareData();

    String getLink();

    void reset();

    void refresh();

    void setLink(String link);
}
