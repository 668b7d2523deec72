/*
 * Lets a click handler read and replace a TuxButton state and announce that a click has started.
 */
package app.ui;

public interface AwemeActionCallback2 {
    TuxButton getFeedState();

    void setFeedState(TuxButton state);

    void onClickStart();
}
