/*
 * Function reference bound to a PropBasicGroupFactory that turns an Effect into a
 * PropBasicParamGroup via the static create. The receiver's getClass() call only throws if the
 * receiver is null, and a non-Effect argument fails the cast.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.jvm.functions.Function1;

public final class PropBasicParamAdapter extends FunctionReferenceBase implements Function1 {
    public PropBasicParamAdapter(PropBasicGroupFactory propBasicGroupFactory) {
        super(1, propBasicGroupFactory, PropBasicGroupFactory.class, "create", "create(Lcom/ss/android/ugc/effectmanager/effect/model/Effect;)Lcom/ss/android/ugc/tiktok/eventtracking/group/PropBasicParamGroup;", 0);
    }

    @Override
    public final Object invoke(Object object) {
        Effect effect = (Effect) object;
        this.receiver.getClass();
        return PropBasicGroupFactory.create(effect);
    }
}
