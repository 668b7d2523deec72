/*
 * Wire message for a module: button text, an integer module_type, a url and a nested PopContent
 * pop_window, serialized by ModuleButtonAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PopWindowModule extends Message<PopWindowModule, PopWindowModuleBuilder> {
    public static final ProtoAdapter<PopWindowModule> ADAPTER = new ModuleButtonAdapter();
    public String btn_text;
    /**
     * Boxed Integer, so null marks an unset type distinct from 0.
     */
    public Integer module_type;
    public PopContent pop_window;
    public String url;

    public PopWindowModule() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // No builder is available for this message.
    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public PopWindowModuleBuilder newTypedBuilder() {
        return null;
    }
}
