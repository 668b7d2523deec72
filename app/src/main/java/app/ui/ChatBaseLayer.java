/*
 * Empty subclass of ChatRootBase, adding nothing; ChatFileNames extends it.
 */
package app.ui;

public class ChatBaseLayer extends ChatRootBase {
}
