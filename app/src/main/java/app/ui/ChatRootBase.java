/*
 * Memberless root of the ChatBaseLayer and ChatFileNames class chain.
 */
package app.ui;

public class ChatRootBase {
}
