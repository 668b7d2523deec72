/*
 * Empty base implementing EditorStateProvider, extended by ComponentFactory3.
 */
package app.ui;

public class FactoryBase implements EditorStateProvider {
}
