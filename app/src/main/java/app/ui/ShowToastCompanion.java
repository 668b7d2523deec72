/*
 * Empty holder class, exposed as the static Companion field of ShowToastMethod2.
 */
package app.ui;

public final class ShowToastCompanion {

}
