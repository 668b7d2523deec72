package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type required by the message's generics; it declares no members.
 */
public final class PreviewDataBuilder extends Message.Builder<PreviewData2, PreviewDataBuilder> {
}
