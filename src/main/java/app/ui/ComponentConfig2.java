/*
 * Wire message that pairs a component_key string with an enable_landing_page_preload flag,
 * serialized by LandingPagePreloadAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ComponentConfig2 extends Message<ComponentConfig2, ComponentConfigBuilder> {
    public static final ProtoAdapter<ComponentConfig2> ADAPTER = new LandingPagePreloadAdapter();
    /**
     * A boxed Boolean, so null (never set) stays distinct from an explicit false.
     */
    public Boolean enable_landing_page_preload;
    public String component_key;

    public ComponentConfig2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // No builder is available for this message.
    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public ComponentConfigBuilder newTypedBuilder() {
        return null;
    }
}
