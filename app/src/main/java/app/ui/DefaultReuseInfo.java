/*
 * Adds nothing to ReuseInfo and inherits its reuse flag and JSON toString.
 */
package app.ui;

public final class DefaultReuseInfo extends ReuseInfo {
}
