/*
 * Builds a FanGroupBuildParam from an optional Bundle. A complete param serialized under
 * build_param wins outright; otherwise each field is read from a string extra, parsed to a number
 * where needed, with a fixed default when the value is missing or unparsable. A null bundle yields
 * all defaults. Only the invite list type and follow log params are read inside a try block, so a
 * failure there is reported and the value dropped instead of aborting the parse.
 */
package app.ui;

import android.os.Bundle;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class InviteBundleParser {
    public static final int DEFAULT_FLAG = 0;

    public static FanGroupBuildParam parse(Bundle bundle) {
        String trafficType = "";
        Integer timeRange = null;
        List list = null;
        Map map;
        try {
            String inviteListType;
            // A missing key parses the empty string, which Gson turns into null, so list stays
            // null; "[1,2]" becomes the list [1, 2].
            if (bundle == null || (inviteListType = bundle.getString("invite_list_type")) == null) {
                inviteListType = "";
            }
            Integer[] types = (Integer[]) GsonUtils6.GSON.fromJson(inviteListType, Integer[].class);
            list = types != null ? ArrayConversions.toList(types) : null;
            Serializable serializable2;
            if (bundle != null) {
                serializable2 = bundle.getSerializable("follow_log_params");
            } else {
                serializable2 = null;
            }
            // A follow_log_params value that is not a Map, including null, becomes null instead of
            // throwing.
            map = serializable2 instanceof Map ? (Map) serializable2 : null;
        } catch (Exception e) {
            ViewUtils5.reportException(e);
            map = null;
        }
        Serializable serializable;
        if (bundle != null) {
            serializable = bundle.getSerializable("build_param");
        } else {
            serializable = null;
        }
        // A ready-made FanGroupBuildParam short-circuits everything below, so the individual
        // extras and the list and map parsed above are ignored, although a JSON error above has
        // already been reported.
        if (serializable instanceof FanGroupBuildParam) {
            return (FanGroupBuildParam) serializable;
        }
        String string;
        Integer number;
        String groupName;
        if (bundle == null || (groupName = bundle.getString("default_group_name")) == null) {
            groupName = "";
        }
        int businessType;
        // Numbers arrive as strings; whenever toIntOrNull returns null the field takes its
        // default, here UNKNOWN, while a string such as "5" gives 5.
        if (bundle == null || (string = bundle.getString("business_type")) == null || (number = NumberParsingJvm.toIntOrNull(string)) == null) {
            businessType = AccessCriteriaType.UNKNOWN.getValue();
        } else {
            businessType = number.intValue();
        }
        int excludeBusinessType;
        if (bundle == null || (string = bundle.getString("exclude_business_type")) == null || (number = NumberParsingJvm.toIntOrNull(string)) == null) {
            excludeBusinessType = AccessCriteriaType.UNKNOWN.getValue();
        } else {
            excludeBusinessType = number.intValue();
        }
        int isFullScreen;
        // isFullScreen defaults to 1, unlike disable_background_mask and page_style, which default
        // to 0.
        if (bundle == null || (string = bundle.getString("is_full_screen")) == null || (number = NumberParsingJvm.toIntOrNull(string)) == null) {
            isFullScreen = 1;
        } else {
            isFullScreen = number.intValue();
        }
        Integer panelHeight;
        // panelHeight has no default: a missing or unparsable value leaves it null.
        if (bundle == null || (string = bundle.getString("panel_height")) == null) {
            panelHeight = null;
        } else {
            panelHeight = NumberParsingJvm.toIntOrNull(string);
        }
        int landingPage;
        if (bundle == null || (string = bundle.getString("landing_page_after_creation")) == null || (number = NumberParsingJvm.toIntOrNull(string)) == null) {
            landingPage = ChatRoomType.CHAT_ROOM.getValue();
        } else {
            landingPage = number.intValue();
        }
        int scene;
        if (bundle == null || (string = bundle.getString("scene")) == null || (number = NumberParsingJvm.toIntOrNull(string)) == null) {
            scene = SceneType3.DEFAULT.getValue();
        } else {
            scene = number.intValue();
        }
        String enterFrom;
        if (bundle == null || (enterFrom = bundle.getString("enter_from")) == null) {
            enterFrom = "";
        }
        String enterMethod;
        if (bundle == null || (enterMethod = bundle.getString("enter_method")) == null) {
            enterMethod = "";
        }
        // trafficType starts as the empty string, so it changes only when the extra is present.
        if (bundle != null && (string = bundle.getString("traffic_type")) != null) {
            trafficType = string;
        }
        int disableBackgroundMask;
        if (bundle == null || (string = bundle.getString("disable_background_mask")) == null || (number = NumberParsingJvm.toIntOrNull(string)) == null) {
            disableBackgroundMask = 0;
        } else {
            disableBackgroundMask = number.intValue();
        }
        // These flags are true only for the exact number 1; "0", "2", text or a missing key all
        // give false.
        boolean hideTitleText = bundle != null && (string = bundle.getString("hide_title_text")) != null
                && (number = NumberParsingJvm.toIntOrNull(string)) != null && number.intValue() == 1;
        boolean enableClickSelectGroup = bundle != null && (string = bundle.getString("enable_click_select_group")) != null
                && (number = NumberParsingJvm.toIntOrNull(string)) != null && number.intValue() == 1;
        int pageStyle;
        if (bundle == null || (string = bundle.getString("page_style")) == null || (number = NumberParsingJvm.toIntOrNull(string)) == null) {
            pageStyle = 0;
        } else {
            pageStyle = number.intValue();
        }
        long clickTimeStamp;
        Long longNumber;
        // click_time_stamp is parsed as a long; without a usable value the current wall-clock time
        // is taken, so two parses of the same bundle can differ.
        if (bundle == null || (string = bundle.getString("click_time_stamp")) == null || (longNumber = NumberParsingJvm.toLongOrNull(string)) == null) {
            clickTimeStamp = System.currentTimeMillis();
        } else {
            clickTimeStamp = longNumber.longValue();
        }
        boolean useLocalCache = bundle != null && (string = bundle.getString("use_local_cache")) != null
                && (number = NumberParsingJvm.toIntOrNull(string)) != null && number.intValue() == 1;
        boolean useOldFanGroupList = bundle != null && (string = bundle.getString("use_old_fan_group_list")) != null
                && (number = NumberParsingJvm.toIntOrNull(string)) != null && number.intValue() == 1;
        // timeRange stays null when the extra is absent and also when it does not parse.
        if (bundle != null && (string = bundle.getString("time_range")) != null) {
            timeRange = NumberParsingJvm.toIntOrNull(string);
        }
        // The list and map come from the try block above; the trailing argument is always null.
        FanGroupBuildParam fanGroupBuildParam2 = new FanGroupBuildParam(enterFrom, enterMethod, isFullScreen, groupName, businessType, excludeBusinessType, panelHeight, landingPage, scene, trafficType, disableBackgroundMask, hideTitleText, enableClickSelectGroup, pageStyle, clickTimeStamp, useLocalCache, useOldFanGroupList, list, timeRange, map, null);
        return fanGroupBuildParam2;
    }
}
