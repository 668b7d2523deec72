package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type required by the message's generic signature. It declares no fields.
 */
public final class InfoBarConfigBuilder extends Message.Builder<InfoBarConfig, InfoBarConfigBuilder> {

}
