/*
 * Lets a feed component read, clear and update a saved scroll record and get its identifier.
 */
package app.ui;

public interface FeedScrollHost {
    BellStatusBundle getRecordState();

    void clearRecordState();

    String getRecordId();

    void updateRecordPosition(int i, int i2);
}
