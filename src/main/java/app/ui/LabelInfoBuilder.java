/*
 * Builder type tied to LabelInfo2 that declares no fields or methods of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LabelInfoBuilder extends Message.Builder<LabelInfo2, LabelInfoBuilder> {

}
