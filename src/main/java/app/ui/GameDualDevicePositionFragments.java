/*
 * Builds, without showing, a position-select fragment whose arguments carry the landscape flag,
 * the event page and whether it runs as a preview page.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.android.livesdk.game.broadcast.fragment.GameDualDevicePositionSelectFragment;

public final class GameDualDevicePositionFragments {
    public static GameDualDevicePositionSelectFragment createFragment(String str, boolean z, boolean z2) {
        GameDualDevicePositionSelectFragment gameDualDevicePositionSelectFragment = new GameDualDevicePositionSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_landscape", z);
        // The event page is written through ViewUtils5 under the same event_page key that the
        // dialog launcher uses.
        ViewUtils5.putEventPage("event_page", str, bundle);
        bundle.putBoolean("is_preview_page", z2);
        gameDualDevicePositionSelectFragment.setArguments(bundle);
        return gameDualDevicePositionSelectFragment;
    }
}
