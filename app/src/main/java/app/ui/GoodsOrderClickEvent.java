/*
 * Memberless event type; GoodsOrderTextPresenter posts an instance while building own-order text.
 */
package app.ui;

public final class GoodsOrderClickEvent {
}
