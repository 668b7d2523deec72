/*
 * Function reference that turns an Effect into a PropIdParamGroup holding its effect id and
 * resource id, in that order. The bound factory is only null-checked via getClass(); its create
 * method is not called here.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.jvm.functions.Function1;

public final class PropIdParamAdapter extends FunctionReferenceBase implements Function1 {
    public PropIdParamAdapter(DefaultPropIdParamGroup factory) {
        super(1, factory, DefaultPropIdParamGroup.class, "create", "create(Lcom/ss/android/ugc/effectmanager/effect/model/Effect;)Lcom/ss/android/ugc/tiktok/eventtracking/group/PropIdParamGroup;", 0);
    }

    @Override
    public final Object invoke(Object object) {
        Effect effect = (Effect) object;
        this.receiver.getClass();
        String effectId = effect.getEffectId();
        String resourceId = effect.getResourceId();
        return new PropIdParamGroup(effectId, resourceId);
    }
}
