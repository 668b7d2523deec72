package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to PlatformRight2; it declares no members itself.
 */
public final class PlatformRight2Builder extends Message.Builder<PlatformRight2, PlatformRight2Builder> {
}
