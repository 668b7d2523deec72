/*
 * Callback that receives a container ID and card height parameters each time the broadcast handler
 * relays a height call.
 */
package app.ui;

public interface CardHeightListener {
    void onCardHeightChanged(String containerId, CardHeightParams2 cardHeightParams2);
}
