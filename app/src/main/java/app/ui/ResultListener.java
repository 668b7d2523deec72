/*
 * Callback that receives a RoomResult when an operation completes.
 */
package app.ui;

public interface ResultListener {
    void onResult(RoomResult roomResult);
}
