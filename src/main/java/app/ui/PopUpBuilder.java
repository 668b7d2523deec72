/*
 * Builder type paired with PopUp2; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PopUpBuilder extends Message.Builder<PopUp2, PopUpBuilder> {
}
