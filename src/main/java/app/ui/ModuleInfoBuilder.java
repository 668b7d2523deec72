package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to ModuleInfo; it declares no members itself.
 */
public final class ModuleInfoBuilder extends Message.Builder<ModuleInfo, ModuleInfoBuilder> {
}
