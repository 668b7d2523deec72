/*
 * Empty abstract base that the action classes in this package extend.
 */
package app.ui;

public abstract class RechargeAction2 {
}
