/*
 * Action with no data; BaseStateHandler.bindEvents dispatches it, tracked as "back".
 */
package app.ui;

public final class BackAction2 extends ContactAction {
}
