/*
 * Marker interface with no methods; RechargeCache implements it.
 */
package app.ui;

public interface RechargeTag {
}
