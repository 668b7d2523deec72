/*
 * Adapts a caller-owned Intent to IntentParams: each put and addFlags writes straight into the
 * wrapped Intent, so whoever holds that Intent sees the changes, and isSmoothEnterRoom reads a
 * flag back from it.
 */
package app.ui;

import android.content.Intent;

/**
 * 进入直播间参数
 */
public final class EnterRoomIntentWrapper implements IntentParams {
    public final Intent intent;

    public EnterRoomIntentWrapper(Intent intent) {
        this.intent = intent;
    }

        @Override
    public void putString(String key, String value) {
        intent.putExtra(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        intent.putExtra(key, value);
    }

    @Override
    public void addFlags(int flags) {
        intent.addFlags(flags);
    }

    @Override
    public void putRoomId(long roomId) {
        // The room id is stored as a long extra, so it must be read back with a long getter.
        intent.putExtra("room_id", roomId);
    }

    @Override
    public void putLandingPage(int index) {
        intent.putExtra("landing_page", index);
    }

    @Override
    public boolean isSmoothEnterRoom() {
        // Reports false when the extra is missing.
        return intent.getBooleanExtra("smooth_enter_room", false);
    }
}
