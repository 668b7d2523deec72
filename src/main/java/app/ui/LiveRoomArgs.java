/*
 * Adapts a Bundle to TopLiveStateHolder, reading and writing room-entry values. When there is no
 * bundle, setters do nothing and getters return fixed defaults. The bundle is chosen once at
 * construction, either from the fragment's arguments or from the passed bundle.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.live.LivePlayRootFragment;

public final class LiveRoomArgs implements TopLiveStateHolder {

    public final Bundle args;

    public final LivePlayRootFragment fragment;

    @Override
    public final void setBackRouterSchema(String schema) {
        // Writes are silently dropped when there is no bundle.
        if (args != null)
            ViewUtils5.putString("back_router_schema", schema, args);
    }

    @Override
    public final boolean hasBundle() {
        return args != null;
    }

    @Override
    public final void setFirstEnterRoomId(long roomId) {
        if (args != null) {
            args.putLong("intent_first_enter_room_id", roomId);
        }
    }

    @Override
    public final boolean getBooleanValue(String key) {
        // A missing bundle and a missing key both give false. The int getter gives -1 and the long
        // getter 0 in the same way.
        return args != null ? args.getBoolean(key, false) : false;
    }

    @Override
    public final int getIntValue(String key) {
        return args != null ? args.getInt(key, -1) : -1;
    }

    @Override
    public final long getLongValue(String key) {
        return args != null ? args.getLong(key, 0L) : 0L;
    }

    @Override
    public final Parcelable toParcelable() {
        return args != null ? args.getParcelable("host_room_status_event") : null;
    }

    @Override
    public final String getStringValue(String key) {
        return args != null ? args.getString(key) : null;
    }

    public LiveRoomArgs(boolean useFragmentArgs, LivePlayRootFragment rootFragment, Bundle bundle) {
        fragment = rootFragment;
        // When useFragmentArgs is true, rootFragment must not be null. The arguments present now
        // are captured, and because args is final, a later setValue does not change what the
        // getters read.
        args = useFragmentArgs ? fragment.getArguments() : bundle;
    }

    @Override
    public final void setValue(Object value) {
        // A value that is not a Bundle throws ClassCastException.
        fragment.setArguments((Bundle) value);
    }

}
