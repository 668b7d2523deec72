/*
 * Maps a user play settings response to a Pair of strings: the saved reference playbook id and its
 * content id.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.GetUserPlaySettingsResponse;
import com.bytedance.android.live.network.response.BaseResponse;

import kotlin.Pair;

public final class DefaultPlaybookIdMapper<T, R> implements MapFunction {
    /**
     * The mapper holds no state, so one shared instance serves every call.
     */
    public static final DefaultPlaybookIdMapper instance = new DefaultPlaybookIdMapper();

    @Override
    public final Object apply(Object value) {
        BaseResponse it = (BaseResponse) value;
        long playbookId = EffectIconLoader.getSettingLong((GetUserPlaySettingsResponse.ResponseData) it.data, "playbook_save_reference_playbook_id", 0L);
        long contentId = EffectIconLoader.getSettingLong((GetUserPlaySettingsResponse.ResponseData) it.data, "playbook_save_reference_playbook_content_id", 0L);
        // Both ids go out as decimal strings, so 42L becomes "42" and 0L becomes "0".
        String id = String.valueOf(playbookId);
        String content = String.valueOf(contentId);
        return new Pair(id, content);
    }
}
