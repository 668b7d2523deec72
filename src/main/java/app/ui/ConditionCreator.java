/*
 * Bound three-argument function reference that turns a condition, a lifecycle owner and a task
 * into a configured PlayCondition taken from the director's playConditions map.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.condition.Condition;
import com.bytedance.android.livesdk.condition.PlayCondition;

import java.util.Map;

/**
 * Function reference to BaseDirector.createCondition: builds a PlayCondition for a condition.
 */
public final class ConditionCreator extends FunctionReferenceBase implements ThreeArgCallback {
    public ConditionCreator(BaseDirector conditionDirector) {
        super(3, conditionDirector, BaseDirector.class, "createCondition", "createCondition(Lcom/bytedance/android/livesdk/condition/Condition;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/livesdk/entity/PlaybookTask;)Lcom/bytedance/android/livesdk/condition/PlayCondition;", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Condition condition = (Condition) p1;
        LifecycleOwner lifecycleOwner = (LifecycleOwner) p2;
        PlaybookTask playbookTaskExtra = (PlaybookTask) p3;
        BaseDirector conditionDirector = (BaseDirector) this.receiver;

        // Implementations are looked up by the condition's name; an unknown name is logged and
        // yields null, so callers must handle a null result.
        PlayCondition playCondition = (PlayCondition) ((Map) conditionDirector.playConditions.getValue()).get(condition.getName());
        if (playCondition == null) {
            Logger26.e("BaseDirectorV2", "can't find the play entity impl by name=" + condition.getName());
            return null;
        }
        // The entry from the map is filled in with the condition, the director's data channel, the
        // task and the owner, rather than a new instance being built.
        playCondition.setCondition(condition);
        playCondition.setDataChannel(conditionDirector.dataChannel);
        playCondition.setTask(playbookTaskExtra);
        playCondition.setLifecycleOwner(lifecycleOwner);
        return playCondition;
    }
}
