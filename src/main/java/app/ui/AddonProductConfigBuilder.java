package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for AddonProductConfig; declares no fields or methods here.
 */
public final class AddonProductConfigBuilder extends Message.Builder<AddonProductConfig, AddonProductConfigBuilder> {
}
