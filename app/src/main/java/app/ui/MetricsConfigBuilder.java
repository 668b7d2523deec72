package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named by MetricsConfig's generic signature; it declares no fields.
 */
public final class MetricsConfigBuilder extends Message.Builder<MetricsConfig, MetricsConfigBuilder> {
    @Override
    public MetricsConfig build() {
        return new MetricsConfig();
    }
}
