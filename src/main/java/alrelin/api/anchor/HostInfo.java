package alrelin.api.anchor;

import serialization.FieldKey;

import com.bytedance.android.live.base.model.user.User;

public final class HostInfo {
    /**
     * The wire key is AddTimeSecond exactly, not snake_case like the key below.
     */
    @FieldKey("AddTimeSecond") public long addtimesecond;
    @FieldKey("user_info") public User userInfo;
}
