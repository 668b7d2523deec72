/*
 * Abstract message holder base; each instance reads the delay-check option from the sync-opt
 * setting when constructed.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenMessageSyncOptSetting;

import messages.MessageModel;

public abstract class PublicScreenMessageHolder2<MODEL extends MessageModel<? extends BaseMessage2>>
implements MessageHolder<MODEL> {
    public final boolean delayCheckEnabled = LivePublicScreenMessageSyncOptSetting.INSTANCE.delayCheckOpt();
}
