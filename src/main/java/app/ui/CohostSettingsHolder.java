/*
 * Pairs an assignable message manager with a listener that holds a back-reference to this holder.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

public final class CohostSettingsHolder {
    public IMessageManager messageManager;
    public final CohostSettingsListener listener = new CohostSettingsListener(this);
}
