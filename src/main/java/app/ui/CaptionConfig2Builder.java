/*
 * Wire builder type bound to CaptionConfig2; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CaptionConfig2Builder extends Message.Builder<CaptionConfig2, CaptionConfig2Builder> {
}
