/*
 * Component contract for asking whether the secret replies panel is shown and for hiding it.
 */
package app.ui;

public interface SecretRepliesPanelApi extends ComponentMarker {

    boolean isPanelShown();

    void hidePanel();
}
