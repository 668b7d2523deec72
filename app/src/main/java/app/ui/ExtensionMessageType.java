/*
 * Declares two message types, MESSAGE and EXTENSION_SET, whose ordinals follow declaration order.
 */
package app.ui;

public enum ExtensionMessageType {
        MESSAGE, EXTENSION_SET
    }
