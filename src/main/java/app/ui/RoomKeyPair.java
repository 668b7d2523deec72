/*
 * Holds a string key together with the list provider it belongs to.
 */
package app.ui;

public final class RoomKeyPair {
    public String key;
    public ListProvider listProvider;

    public RoomKeyPair(String key, FeedListProvider listProvider) {
        this.key = key;
        this.listProvider = listProvider;
    }
}
