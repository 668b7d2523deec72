/*
 * Extends the live state listener without adding any members.
 */
package app.ui;

public interface LiveStateListener2 extends LiveStateListener {
}
