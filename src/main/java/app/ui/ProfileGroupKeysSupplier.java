/*
 * Each invoke builds a new LinkedHashMap from the held SolariaProfileModel, so entries keep the
 * order that getGroupList returns. Nothing is cached between calls.
 */
package app.ui;

import com.bytedance.android.starship.solaria.profile.repository.ProfileGroupConfig;
import com.bytedance.android.starship.solaria.profile.repository.SolariaProfileModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * 将 SolariaProfileModel 中 group 列表转换为 Map<String, Set<String>> 形式返回。
 */
public final class ProfileGroupKeysSupplier extends Lambda implements Function0<Object> {
    public final SolariaProfileModel model;

    public ProfileGroupKeysSupplier(SolariaProfileModel profileModel) {
        super(0);
        this.model = profileModel;
    }

    @Override
    public final Object invoke() {
        HashMap linkedHashMap = new LinkedHashMap();
        List<ProfileGroupConfig> groupList = this.model.getGroupList();
        // A null group list produces an empty map, not null.
        if (groupList != null) {
            for (ProfileGroupConfig config : groupList) {
                String str = config.getGroupName();
                // Groups whose name or key set is null are skipped. A later group with a name that
                // is already present replaces the earlier set.
                if (str != null) {
                    HashSet<String> set = config.getProfileKeys();
                    if (set != null) {
                        // The HashSet from getProfileKeys is placed into the map directly; this
                        // code makes no copy.
                        linkedHashMap.put(str, set);
                    }
                }
            }
        }
        return linkedHashMap;
    }
}
