/*
 * Declares an empty final class in app.ui with no declared fields or methods.
 */
package app.ui;

final public class LiveInteractPageTypeMapping {
}
