/*
 * Five route kinds, targeted by RouteTypeOrdinalMap and the RouteTypeHolder classes.
 */
package app.ui;

public enum RouteType3 {
    NONE,
    WEB,
    RN,
    LYNX,
    SDUI;
}
