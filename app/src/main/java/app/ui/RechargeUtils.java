/*
 * Declares an empty final class whose body has no members.
 */
package app.ui;

public final class RechargeUtils {

}
