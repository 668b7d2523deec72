/*
 * Host contract giving a feed tool its holder, UI query, player binder and start hook.
 */
package app.ui;

public interface FeedToolHost {

    void setHost(FeedHostHolder host);

    UIQuery getUiQuery();

    PlayerBinder2 getPlayerBinder();

    void onStart();
}
