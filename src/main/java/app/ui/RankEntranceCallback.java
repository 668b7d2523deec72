/*
 * Callback contract that hands one RankEntranceManager to its receiver.
 */
package app.ui;

public interface RankEntranceCallback {
    void onResult(RankEntranceManager entrance);
}
