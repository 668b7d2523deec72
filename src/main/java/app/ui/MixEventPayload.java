/*
 * Subclass of GlobalMixEventBase with no members of its own; MixEventType captures it for Gson.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.base.GlobalMixEventBase;

public final class MixEventPayload extends GlobalMixEventBase {
}
