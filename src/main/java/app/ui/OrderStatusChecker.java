/*
 * Reports whether a status code equals the value of pay success, waiting for taking order, order
 * received or available. Any other code gives false.
 */
package app.ui;

public final class OrderStatusChecker {

    public static final boolean isOrderStatusVisible(int statusValue) {
        return OrderStatus.ORDER_STATUS_PAY_SUCCESS.getValue() == statusValue
                || OrderStatus.ORDER_STATUS_WAIT_TAKING_ORDER.getValue() == statusValue
                || OrderStatus.ORDER_STATUS_ORDER_RECEIVE.getValue() == statusValue
                || OrderStatus.ORDER_STATUS_AVAILABLE.getValue() == statusValue;
    }
}
