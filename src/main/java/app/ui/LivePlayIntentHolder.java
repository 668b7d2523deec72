/*
 * Exposes an Intent as a key-value store for the live play screen. The constructor picks the
 * Intent once, either the activity's current one or a supplied fallback, and every reader and
 * writer works on that captured Intent. When it is null, writes are skipped and reads return fixed
 * defaults (false, -1, 0, null) instead of throwing.
 */
package app.ui;

import android.content.Intent;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.live.LivePlayActivity;

public final class LivePlayIntentHolder implements TopLiveStateHolder {
    public final LivePlayActivity activity;
    public final Intent intent;

    public LivePlayIntentHolder(LivePlayActivity activity, boolean useActivityIntent, Intent fallback) {
        this.activity = activity;
        // Chosen only here; if the activity has no intent or the fallback is null, hasIntent stays
        // false for the holder's whole life.
        this.intent = useActivityIntent ? activity.getIntent() : fallback;
    }

    @Override
    public final Parcelable toParcelable() {
        Intent intent = this.intent;
        if (intent != null) {
            // Yields null both when the extra is absent and when no Intent is held.
            return intent.getParcelableExtra("host_room_status_event");
        }
        return null;
    }

    @Override
    public final void setBackRouterSchema(String str) {
        Intent intent = this.intent;
        if (intent != null) {
            intent.putExtra("back_router_schema", str);
        }
    }

    @Override
    public final void setFirstEnterRoomId(long roomId) {
        Intent intent = this.intent;
        if (intent != null) {
            intent.putExtra("intent_first_enter_room_id", roomId);
        }
    }

    @Override
    public final boolean hasIntent() {
        return this.intent != null;
    }

    @Override
    public final void setIntent(Object value) {
        // Replaces the activity's Intent only; the intent field read by the other methods keeps
        // the one captured at construction. A non-Intent argument fails the cast with
        // ClassCastException.
        this.activity.setIntent((Intent) value);
    }

    @Override
    public final boolean getBooleanValue(String key) {
        Intent intent = this.intent;
        if (intent != null) {
            return intent.getBooleanExtra(key, false);
        }
        return false;
    }

    @Override
    public final int getIntValue(String key) {
        Intent intent = this.intent;
        if (intent != null) {
            // A missing key and a missing Intent both give -1, so callers cannot tell them apart.
            return intent.getIntExtra(key, -1);
        }
        return -1;
    }

    @Override
    public final long getLongValue(String key) {
        Intent intent = this.intent;
        if (intent != null) {
            return intent.getLongExtra(key, 0L);
        }
        return 0L;
    }

    @Override
    public final String getStringValue(String key) {
        Intent intent = this.intent;
        if (intent != null) {
            // Any exception from reading the extra is swallowed and yields null, the same result
            // as a missing key or Intent.
            try {
                return intent.getStringExtra(key);
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
