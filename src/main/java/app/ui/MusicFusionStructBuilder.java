package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to MusicFusionStruct; it declares no members itself.
 */
public final class MusicFusionStructBuilder extends Message.Builder<MusicFusionStruct, MusicFusionStructBuilder> {
}
