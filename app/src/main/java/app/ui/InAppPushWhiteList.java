/*
 * Supplies a list of strings read from a setting, falling back to a one-element default list.
 */
package app.ui;

import java.util.Collections;
import java.util.List;
import kotlin.Result;

public final class InAppPushWhiteList {
    public static final InAppPushWhiteList INSTANCE = new InAppPushWhiteList();
    public static final List<String> defaultWhiteList = Collections.singletonList("visual_poet");

    public static final List getWhiteList() {
        Object result;
        try {
            result = (List) SettingsManager2.getPrimaryProvider().getValue(List.class, defaultWhiteList, "in_app_push_visual_poet_white_list", false);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new Result.Failure(e);
            Result2.constructor_impl(result);
        }
        // Any exception from the read is wrapped as a failure and, like a null read, ends in the
        // default list.
        List list = (List) (Result2.isFailure_impl(result) ? null : result);
        return list == null ? defaultWhiteList : list;
    }
}
