package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of InfoBarConfig; it declares no fields, so build() makes an empty InfoBarConfig.
 */
public final class InfoBarConfigBuilder extends Message.Builder<InfoBarConfig, InfoBarConfigBuilder> {
    @Override
    public InfoBarConfig build() {
        return new InfoBarConfig();
    }
}
