/*
 * Effect record whose settings come from an avoid rule. The rule's timely flag, anim type and
 * avoid scenes are passed to the base constructor, and its priority is kept for extras and
 * toString.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.NotifyAvoidRule;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import org.json.JSONException;
import org.json.JSONObject;

public final class PriorityNotifyRecord extends EffectNotifyRecord {
    public final NotifyAvoidRule rule;
    public final long priority;

    public PriorityNotifyRecord(String id, EffectNotifySource effectNotifySource, DataChannel dataChannel, NotifyAvoidRule notifyAvoidRule, long enterTs) {
        // The rule must be non-null, since its fields are read before the base record is built.
        super(id, effectNotifySource, dataChannel, enterTs, notifyAvoidRule.timely, notifyAvoidRule.animType, notifyAvoidRule.avoidScene);
        this.rule = notifyAvoidRule;
        this.priority = notifyAvoidRule.priority;
    }

    @Override
    public final void putExtras(JSONObject json) throws JSONException {
        // Writes the priority under the key "priority", e.g. priority 10 gives {"priority":10},
        // where the base version writes nothing.
        json.put("priority", this.priority);
    }

    @Override
    public final String toString() {
        // Same output as the base toString, with priority inserted after startNotifyTs and the
        // label still EffectNotifyRecord.
        return "EffectNotifyRecord{id='" + this.bubbleId + "', enterTs=" + this.enterTs + ", startNotifyTs=" + this.startNotifyTs + ", priority=" + this.priority + ", isTimely=" + this.timely + ", animType=" + this.animType + ", component=" + this.component + ", biz=" + this.biz + ", scene=" + this.scene + ", horizontalRange=" + this.horizontalRange + ", verticalRange=" + this.verticalRange + ", feature=" + this.feature + ", avoidScene=" + this.avoidScene + ", readyTs=" + this.readyTs + ", activeTs=" + this.activeTs + ", activeTotalDuration=" + this.activeTotalDuration + ", lastActiveDuration=" + this.lastActiveDuration + ", activeCount=" + this.activeCount + ", recoverCount=" + this.recoverCount + ", isInactivating=" + this.isInactivating + ", inactiveTs=" + this.inactiveTs + ", conflictCheckResult=" + this.conflictResult + ", inactiveTotalDuration=" + this.inactiveTotalDuration + ", lastInactiveDuration=" + this.lastInactiveDuration + ", inactiveCount=" + this.inactiveCount + ", isRecovery=" + this.isRecovery + ", isConsumed=" + this.isConsumed + ", consumeMethod=" + this.consumeMethod + ", delayRunnable=" + this.delayRunnable + ", cleanupRunnable=" + this.cleanupRunnable + ", avoidSceneObserver=" + this.avoidSceneObserver + '}';
    }
}
