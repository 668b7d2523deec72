/*
 * Mutable record of one share: its channel key, a timestamp, an int rank and an optional Integer
 * extra.
 */
package app.ui;

public final class ShareRecord2 {

    public Long timestamp;

    public String channelKey;

    public int rank;

    public Integer extra;

    public ShareRecord2() {
    }

    public ShareRecord2(Long timestamp, String channelKey, Integer extra) {
        this.timestamp = timestamp;
        this.channelKey = channelKey;
        this.extra = extra;
    }
}
