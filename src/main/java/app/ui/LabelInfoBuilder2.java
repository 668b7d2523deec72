package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for LabelInfo3. It declares no fields of its own.
 */
public final class LabelInfoBuilder2 extends Message.Builder<LabelInfo3, LabelInfoBuilder2> {
}
