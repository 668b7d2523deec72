/*
 * Declares a single-method callback that receives a RepostEntranceInfo when one is delivered.
 */
package app.ui;

public interface EntranceInfoListener {
    void onEntranceInfo(RepostEntranceInfo repostEntranceInfo);
}
