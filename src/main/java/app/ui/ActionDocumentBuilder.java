/*
 * Builder type named in ActionDocument's generics; its build always throws rather than returning a
 * document.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ActionDocumentBuilder extends Message.Builder<ActionDocument, ActionDocumentBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public final ActionDocument build() {
        throw null;
    }
}
