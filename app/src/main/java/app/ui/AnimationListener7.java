/*
 * Empty interface; PullUpLayout accepts one but never stores or calls it.
 */
package app.ui;

public interface AnimationListener7 {
}
