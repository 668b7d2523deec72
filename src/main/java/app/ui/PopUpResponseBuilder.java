/*
 * Builder type paired with PopUpResponse; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PopUpResponseBuilder extends Message.Builder<PopUpResponse, PopUpResponseBuilder> {
}
