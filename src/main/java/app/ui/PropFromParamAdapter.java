/*
 * Function reference that builds a PropFromParamGroup from a CreativeModel, copying the fromPropId
 * and fromPropResourceId of its propFromGroupModel in that order.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.PropFromGroupModel;

import kotlin.jvm.functions.Function1;

public final class PropFromParamAdapter extends FunctionReferenceBase implements Function1 {
    public PropFromParamAdapter(DefaultPropFromParamGroup factory) {
        super(1, factory, DefaultPropFromParamGroup.class, "create", "create(Lcom/ss/android/ugc/aweme/creative/model/CreativeModel;)Lcom/ss/android/ugc/tiktok/eventtracking/group/PropFromParamGroup;", 0);
    }

    @Override
    public final Object invoke(Object object) {
        CreativeModel creativeModel = (CreativeModel) object;
        this.receiver.getClass();
        // A null propFromGroupModel throws NullPointerException here; the two id strings are
        // passed to the constructor exactly as read, even if null.
        PropFromGroupModel propFromGroupModel = creativeModel.propFromGroupModel;
        String fromPropId = propFromGroupModel.fromPropId;
        String fromPropResourceId = propFromGroupModel.fromPropResourceId;
        return new PropFromParamGroup(fromPropId, fromPropResourceId);
    }
}
