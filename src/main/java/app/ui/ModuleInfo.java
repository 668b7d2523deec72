/*
 * Holds two strings and a nested BonusInfo2 that ModuleInfoAdapter sets while decoding tags 1, 2
 * and 255. Each instance is bound to the shared ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ModuleInfo extends Message<ModuleInfo, ModuleInfoBuilder> {
    public static final ProtoAdapter<ModuleInfo> ADAPTER = new ModuleInfoAdapter();
    public BonusInfo2 bonus_info;
    public String da_info;
    public String title;

    @Override
    public ModuleInfoBuilder newBuilder() {
        return null;
    }

    public ModuleInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
