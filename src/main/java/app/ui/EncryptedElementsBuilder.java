/*
 * Wire builder type bound to EncryptedElements; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class EncryptedElementsBuilder extends Message.Builder<EncryptedElements, EncryptedElementsBuilder> {
}
