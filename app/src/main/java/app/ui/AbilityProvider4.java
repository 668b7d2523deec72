/*
 * Factory contract whose create returns an EditorPlugin of type T.
 */
package app.ui;

public interface AbilityProvider4<T extends EditorPlugin> {

    T create();
}
