package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type paired with DaInfo2; it declares no fields or methods.
 */
public final class DaInfoBuilder extends Message.Builder<DaInfo2, DaInfoBuilder> {
}
