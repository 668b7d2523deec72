package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in PreviewFlag's generics; declares no members of its own.
 */
public final class PreviewFlagBuilder extends Message.Builder<PreviewFlag, PreviewFlagBuilder> {
}
