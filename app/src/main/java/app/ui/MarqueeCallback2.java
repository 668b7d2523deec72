/*
 * Declares a member-less interface, used as the marquee view's callback type.
 */
package app.ui;

public interface MarqueeCallback2 {

}
