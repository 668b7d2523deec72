/*
 * Holds a scope as a Wire message: dynamic_scope_type is an int32 at tag 1 and scope_id is a
 * string at tag 2, per ScopeInfoAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ScopeInfo extends Message<ScopeInfo, ScopeInfoBuilder> {
    public static final ProtoAdapter<ScopeInfo> ADAPTER = new ScopeInfoAdapter();
    public Integer dynamic_scope_type;
    public String scope_id;

    public ScopeInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final ScopeInfoBuilder newBuilder() {
        return null;
    }
}
