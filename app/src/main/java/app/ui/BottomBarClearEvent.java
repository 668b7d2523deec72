/*
 * Bottom-bar event with no payload; InputBoxApi.sendEvent accepts exactly this type.
 */
package app.ui;

public final class BottomBarClearEvent extends BottomBarEvent {
}
