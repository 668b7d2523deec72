/*
 * Holds the state of one guest avatar generation task: the guest and session ids, a result
 * listener, the channel it may register on, and timeouts and a mock flag read from the avatar
 * config setting. release() tears the task down by disposing its single subscription and its
 * disposable bag, unregistering its listener from the channel, and resetting the avatar cache.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAvatarConfigSetting;

public final class GuestAvatarTask {
    public final AvatarChannel channel;
    public final long createTimeout;
    public final DisposableBag disposables;
    public Disposable8 disposable;
    public final AvatarListener2 listener;
    public final boolean mockResult;
    public final long progressTimeout;
    public AvatarGenerateListener registration;
    public final long sessionId;
    public long startTime;
    public String avatarUrl = "";
    public final String guestId;
    public int retryCount = 0;

    public GuestAvatarTask(String guestId, long sessionId, GenerateTaskCallback generateTaskCallback, AvatarChannel avatarChannel) {
        this.guestId = guestId;
        this.sessionId = sessionId;
        this.listener = generateTaskCallback;
        this.channel = avatarChannel;
        this.disposables = new DisposableBag();
        MultiGuestAvatarConfigSetting multiGuestAvatarConfigSetting = MultiGuestAvatarConfigSetting.INSTANCE;
        // Timeouts are read once at construction into final fields, so later setting changes do
        // not affect an existing task.
        this.createTimeout = multiGuestAvatarConfigSetting.getValue().createAvatarTimeout;
        this.progressTimeout = multiGuestAvatarConfigSetting.getValue().fakeProgressTimeout;
        // Mock mode is on only when the setting's mock value is exactly 1.
        this.mockResult = multiGuestAvatarConfigSetting.getValue().mockAvatarResultIM == 1;
    }

    public final void release() {
        Disposable8 disposable8 = this.disposable;
        if (disposable8 != null) {
            disposable8.dispose();
        }
        this.disposables.clear();
        AvatarGenerateListener avatarGenerateListener = this.registration;
        AvatarChannel avatarChannel = this.channel;
        // The listener is removed only when both a registration and a channel exist.
        if (avatarGenerateListener != null && avatarChannel != null) {
            avatarChannel.listeners.remove(avatarGenerateListener);
        }
        AvatarCache2.reset();
    }
}
