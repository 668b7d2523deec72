package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of ScopeInfo; it declares no fields, so build() makes an empty ScopeInfo.
 */
public final class ScopeInfoBuilder extends Message.Builder<ScopeInfo, ScopeInfoBuilder> {
    @Override
    public ScopeInfo build() {
        return new ScopeInfo();
    }
}
