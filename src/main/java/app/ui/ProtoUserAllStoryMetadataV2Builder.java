package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to ProtoUserAllStoryMetadataV2; it declares no members itself.
 */
public final class ProtoUserAllStoryMetadataV2Builder extends Message.Builder<ProtoUserAllStoryMetadataV2, ProtoUserAllStoryMetadataV2Builder> {
}
