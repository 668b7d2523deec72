/*
 * An empty final class that holds no constants, fields or methods.
 */
package app.ui;

public final class BridgeConstants {
}
