/*
 * Protobuf message pairing a nested Cameo and a nested UserBaseInfo2 with a nullable Long, encoded
 * and decoded by the shared ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CameoUserInfo extends Message<CameoUserInfo, CameoUserInfoBuilder> {
    public static final ProtoAdapter<CameoUserInfo> ADAPTER = new CameoUserInfoAdapter();
    public Cameo cameo_asset_info;
    public Long followers;
    public UserBaseInfo2 user_base_info;

    @Override // com.squareup.wire.Message
    public CameoUserInfoBuilder newBuilder() {
        return null;
    }

    public CameoUserInfo() {
        // Begins with an empty unknown-field buffer.
        super(ADAPTER, ByteString.EMPTY);
    }

}
