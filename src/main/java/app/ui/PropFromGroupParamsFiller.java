/*
 * Copies a PropFromGroupModel's source prop ids and group list fields into event parameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.PropFromGroupModel;

public final class PropFromGroupParamsFiller {
    public static final int ZERO = 0;

    public static void fillPropParams(EventParams7 params, PropFromGroupModel model) {
        params.putString("from_prop_resource_id", model.fromPropResourceId);
        params.putString("from_prop_id", model.fromPropId);

        // The two list fields go through ParamSetter on the same params object, not through
        // putString.
        ParamSetter setter = new ParamSetter(params);
        setter.invoke("from_group_id_prop_list", model.fromGroupIdPropList);
        setter.invoke("from_group_id_prop_resource_list", model.fromGroupIdPropResourceList);
    }
}
