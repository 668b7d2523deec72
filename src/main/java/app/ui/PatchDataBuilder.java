package app.ui;

import com.squareup.wire.Message;

/**
 * Declares nothing itself; it only fills the message's generic builder type parameter.
 */
public final class PatchDataBuilder extends Message.Builder<PatchData, PatchDataBuilder> {
}
