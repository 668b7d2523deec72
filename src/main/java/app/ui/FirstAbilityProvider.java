/*
 * Ability provider whose create returns a new FirstEditorPlugin each call.
 */
package app.ui;

public final class FirstAbilityProvider implements AbilityProvider4 {

    @Override
    public final EditorPlugin create() {
        return new FirstEditorPlugin();
    }
}
