/*
 * Turns a template's loosely typed field map into an AvatarGroupState holding a background color,
 * text content, an avatar group and an action key, and exposes that state as the model. Each field
 * is type-checked, and a value of the wrong type becomes null rather than causing a cast.
 * parseFields replaces the whole state on each call, and isValid judges only the last parsed
 * state.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.banner.FcpTemplateActionGroup;
import com.ss.android.ugc.aweme.feed.model.banner.FcpUiTemplate;
import com.ss.android.ugc.aweme.feed.model.banner.StandardTagContentV2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AvatarGroupTagTemplate extends FcpTemplateModel {
    public AvatarGroupState state = new AvatarGroupState(null, null, null, null);
    /**
     * Starts empty, and getActionGroups returns this same map, so callers share it.
     */
    public Map<String, FcpTemplateActionGroup> actionGroups = new LinkedHashMap();

    public AvatarGroupTagTemplate(FcpUiTemplate fcpUiTemplate, String templateType) {
        super(fcpUiTemplate);
    }

    @Override
    public final void parseFields() {
        StandardTagContentV2 fcpAvatarGroupContent = null;
        AvatarGroup avatarGroup = null;
        FcpUiTemplate fcpUiTemplate = this.template;
        Map<String, Object> fieldsMap = fcpUiTemplate != null ? fcpUiTemplate.getFieldsMap() : null;
        // A null template or field map yields an empty map, so every lookup below returns null.
        Map<String, Object> safeMap = fieldsMap != null ? fieldsMap : MapUtilsKt.emptyMap();
        Object backgroundColorValue = safeMap.get("background_color");
        String backgroundColor = backgroundColorValue instanceof String ? (String) backgroundColorValue : null;
        Object obj3 = safeMap.get("content");
        if (TypeChecks.isMap(obj3)) {
            Map map = (Map) obj3;
            if (map != null) {
                Object obj5 = map.get("text");
                String str2 = obj5 instanceof String ? (String) obj5 : null;
                Object obj6 = map.get("text_color");
                // Built whenever content is a map, even if text and text_color are both missing or
                // not strings.
                fcpAvatarGroupContent = new StandardTagContentV2(str2, obj6 instanceof String ? (String) obj6 : null);
            }
        }
        Object obj7 = safeMap.get("action_key");
        String str3 = obj7 instanceof String ? (String) obj7 : null;
        Object avatarGroupValue = safeMap.get("avatar_group");
        if (TypeChecks.isMap(avatarGroupValue)) {
            Map avatarGroupExt = (Map) avatarGroupValue;
            if (avatarGroupExt != null) {

                List avatarGroupContent = new ArrayList();
                Object obj9 = avatarGroupExt.get("url_list");
                List avatarGroupContentList = obj9 instanceof List ? (List) obj9 : null;
                if (avatarGroupContentList == null) {
                    // A missing or non-list url_list gives no avatars, yet the group below is
                    // still created.
                    avatarGroupContentList = EmptyItemList.INSTANCE;
                }
                for (Map avatarGroupContentMap : (List<Map>) avatarGroupContentList) {
                    UrlModel avatarGroupContentExt = new UrlModel();
                    Object obj12 = avatarGroupContentMap.get("uri");
                    String str4 = obj12 instanceof String ? (String) obj12 : null;
                    // A missing or non-string uri becomes an empty string.
                    avatarGroupContentExt.setUri(str4 != null ? str4 : "");
                    Object obj14 = avatarGroupContentMap.get("url_list");
                    List content = obj14 instanceof List ? (List) obj14 : null;
                    if (content == null) {
                        content = EmptyItemList.INSTANCE;
                    }
                    avatarGroupContentExt.setUrlList(content);
                    avatarGroupContent.add(ImageUrlModelsKt.toImageUrlModel(avatarGroupContentExt));
                }
                Object maxDisplayCount = avatarGroupExt.get("max_display_count");
                // Counts are read only from Double values and truncated toward zero, so 3.9 gives
                // 3. An Integer or a string gives null.
                Integer maxDisplayCountValue = maxDisplayCount instanceof Double ? Integer.valueOf((int) ((Number) maxDisplayCount).doubleValue()) : null;
                Object totalCountValue = avatarGroupExt.get("total_count");
                Integer totalCount = totalCountValue instanceof Double ? Integer.valueOf((int) ((Number) totalCountValue).doubleValue()) : null;
                Object obj18 = avatarGroupExt.get("position");
                if (!(obj18 instanceof String)) {
                    obj18 = null;
                }
                // The avatar list keeps the order of url_list.
                avatarGroup = new AvatarGroup(maxDisplayCountValue, totalCount, (String) obj18, avatarGroupContent);
            }
        }
        // action_key is read from the top-level map, not from content.
        this.state = new AvatarGroupState(backgroundColor, fcpAvatarGroupContent, avatarGroup, str3);
    }

    @Override
    public final Map<String, FcpTemplateActionGroup> getActionGroups() {
        return this.actionGroups;
    }

    @Override
    public final Object getModel() {
        return this.state;
    }

    @Override
    public final boolean isValid() {
        StandardTagContentV2 standardTagContentV2 = this.state.content;
        // && binds tighter than ||. The tag is valid with non-empty text, or with any avatar
        // group, even one that has no avatars.
        return standardTagContentV2 != null && TextChecks.isNotEmpty(standardTagContentV2.getText()) || this.state.avatarGroup != null;
    }
}
