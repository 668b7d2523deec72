/*
 * Builder type that Wire's Message generic signature requires for SavedAmountMessage.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SavedAmountBuilder extends Message.Builder<SavedAmountMessage, SavedAmountBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public SavedAmountMessage build() {
        return null;
    }
}
