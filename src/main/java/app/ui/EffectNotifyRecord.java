/*
 * Tracks one effect notification through entry, activation, inactivation and cleanup, and exposes
 * its state through getters. The constructor resolves display names for anim, component, biz,
 * scene and feature from the source or the shared type-name mapping. It also looks up the
 * channel's avoid rule to get the layout ranges and the feature. After construction, callers and
 * markActive update the mutable timestamps, counters and flags; markActive closes an open inactive
 * span and starts an active one. The conflict getters read the current conflictResult, which
 * markActive clears.
 */
package app.ui;

import Y.ARunnableS83S0200000_17;

import android.os.SystemClock;

import com.bytedance.android.livesdkapi.depend.model.live.NotifyAvoidRule;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EffectNotifyRecord implements QuotaFeature {
    public ARunnableS83S0200000_17 cleanupRunnable;
    /**
     * Null means no conflict is recorded. While it is null the conflict getters return null or an
     * empty reason, and markActive resets it to null.
     */
    public ConflictResult conflictResult;
    public ConflictCheck conflictRule;
    public ConsumeCaller consumer;
    public ARunnableS83S0200000_17 delayRunnable;
    /**
     * Both ranges come from the avoid rule matched on the channel for this record's component, biz
     * and scene.
     */
    public final List<Long> horizontalRange;
    public final int scene;
    public final String bubbleId;
    /**
     * Taken from ClockUtil.now(), while enterTs is measured against SystemClock.uptimeMillis();
     * keep each paired with its own clock.
     */
    public final long startNotifyTs;
    public final EffectNotifySource source;
    public final boolean timely;
    public final int animType;
    public final String animName;
    public final int component;
    public final String componentName;
    public final int biz;
    public final String bizName;
    public final String sceneName;
    public final List<Long> verticalRange;
    public final int feature;
    public final String featureName;
    public final List<String> avoidScene;
    public final long enterTs;
    /**
     * A value of 0 means "not set" for the timestamps below. markActive relies on activeTs == 0
     * and inactiveTs != 0 to decide what to update.
     */
    public long readyTs = 0;
    public long activeTs = 0;
    public long activeTotalDuration = 0;
    public long lastActiveDuration = 0;
    public int activeCount = 0;
    public int recoverCount = 0;
    public boolean isInactivating = false;
    public long inactiveTs = 0;
    public long inactiveTotalDuration = 0;
    public long lastInactiveDuration = 0;
    public int inactiveCount = 0;
    public int avoidCount = 0;
    public boolean isRecovery = false;
    public boolean isConsumed = false;
    public int consumeMethod = 0;
    public long cleanupTs = 0;
    public long expireTs = 0;

    public AvoidSceneObserver avoidSceneObserver = null;

    /**
     * Name resolution order: a name from the source wins, then the mapping entry keyed by the
     * decimal id, then an empty string, so no name is ever null. The component name has no source
     * override, and the feature name always comes from the mapping.
     */
    public EffectNotifyRecord(String id, EffectNotifySource source, DataChannel channel, long enterTs, boolean timely, int animType, List<String> avoidScene) {
        this.bubbleId = id;
        this.source = source;
        this.enterTs = enterTs;
        this.timely = timely;
        this.animType = animType;
        this.avoidScene = avoidScene;
        this.startNotifyTs = ClockUtil.now();
        String animName = source.getAnimName();
        String featureName = "";
        // Names not supplied by the source fall back to the configured type-name mapping.
        if (animName == null) {
            Map<String, String> animMap = NotifyConflictControl.getTypeNameMapping().anim;
            if (animMap != null) {
                // For example, animType 2 is looked up under key "2".
                animName = animMap.get(String.valueOf(animType));
                if (animName == null) {
                    animName = "";
                }
            } else {
                animName = "";
            }
        }
        this.animName = animName;
        int component = source.getComponent();
        this.component = component;
        // Creating a record calls markShown on the source as a side effect.
        source.markShown();
        Map<String, String> componentMap = NotifyConflictControl.getTypeNameMapping().component;
        String componentName;
        if (componentMap == null || (componentName = componentMap.get(String.valueOf(component))) == null) {
            componentName = "";
        }
        this.componentName = componentName;
        int biz = source.getBiz();
        this.biz = biz;
        String bizName = source.getBizName();
        if (bizName == null) {
            Map<String, String> bizMap = NotifyConflictControl.getTypeNameMapping().biz;
            if (bizMap != null) {
                bizName = bizMap.get(String.valueOf(biz));
                if (bizName == null) {
                    bizName = "";
                }
            } else {
                bizName = "";
            }
        }
        this.bizName = bizName;
        int scene = source.getScene();
        this.scene = scene;
        String sceneName = source.getSceneName();
        if (sceneName == null) {
            Map<String, String> sceneMap = NotifyConflictControl.getTypeNameMapping().scene;
            if (sceneMap != null) {
                sceneName = sceneMap.get(String.valueOf(scene));
                if (sceneName == null) {
                    sceneName = "";
                }
            } else {
                sceneName = "";
            }
        }
        this.sceneName = sceneName;
        // The rule is matched by component, biz and scene, and the same lookup is repeated below
        // for the feature.
        this.horizontalRange = NotifyConflictControl.getHorizontalRange(channel, NotifyConflictControl.findRule(channel, component, biz, scene));
        this.verticalRange = NotifyConflictControl.getVerticalRange(channel, NotifyConflictControl.findRule(channel, component, biz, scene));
        NotifyAvoidRule findRule = NotifyConflictControl.findRule(channel, source.getComponent(), source.getBiz(), source.getScene());
        // With no matching rule the feature is 0, and its name still comes from the mapping entry
        // "0" or stays empty.
        int featureType = findRule != null ? findRule.feature : 0;
        this.feature = featureType;
        Map<String, String> featureMap = NotifyConflictControl.getTypeNameMapping().feature;
        if (featureMap != null) {
            String name = featureMap.get(String.valueOf(featureType));
            if (name != null) {
                featureName = name;
            }
        }
        this.featureName = featureName;
    }

    @Override
    public final int getActiveCount() {
        return this.activeCount;
    }

    @Override
    public final String getSceneName() {
        return this.sceneName;
    }

    @Override
    public final boolean isEffectRecord() {
        return true;
    }

    @Override
    public final ConsumeType getConsumeType() {
        // Unlike BubbleRecord2, the route depends on the source's click-to-route flag, not on
        // isOnScreen.
        if (this.source.isClickToRoute()) {
            return ConsumeType.CLICK_TO_ROUTE;
        }
        return ConsumeType.SHOW_ONLY;
    }

    @Override
    public final long getStartNotifyTime() {
        return this.startNotifyTs;
    }

    @Override
    public final long getLastActiveDuration() {
        return this.lastActiveDuration;
    }

    @Override
    public final boolean isRecovery() {
        return this.isRecovery;
    }

    @Override
    public final String getConflictType() {
        ConflictResult conflictResult = this.conflictResult;
        if (conflictResult != null) {
            // Turns the numeric conflict type into a name through NotifyConflictControl.
            return NotifyConflictControl.getConflictTypeName(conflictResult.type);
        }
        return null;
    }

    @Override
    public final String getConflictReason() {
        ConflictResult conflictResult = this.conflictResult;
        if (conflictResult != null) {
            // A base ConflictResult has a null message, which becomes an empty string here,
            // whereas getConflictMessage passes the null through.
            String message = conflictResult.getMessage();
            if (message != null) {
                return message;
            }
        }
        return "";
    }

    @Override
    public final Integer getConflictCode() {
        ConflictResult conflictResult = this.conflictResult;
        if (conflictResult != null) {
            return conflictResult.code;
        }
        return null;
    }

    @Override
    public final long getInactiveTotalDuration() {
        return this.inactiveTotalDuration;
    }

    @Override
    public final long getNotifyDuration() {
        // Elapsed time since construction, on the ClockUtil clock.
        return ClockUtil.now() - this.startNotifyTs;
    }

    @Override
    public final String getComponentName() {
        return this.componentName;
    }

    @Override
    public final String getConflictMessage() {
        ConflictResult conflictResult = this.conflictResult;
        if (conflictResult != null) {
            return conflictResult.getMessage();
        }
        return null;
    }

    @Override
    public final long getActiveDuration() {
        return this.activeTotalDuration;
    }

    @Override
    public final String getAnimName() {
        return this.animName;
    }

    @Override
    public final String getFeatureLabel() {
        // Requires the source's avoid rule to be non-null.
        return this.source.getAvoidRule().getKey();
    }

    @Override
    public final long getConsumeTime() {
        return 0L;
    }

    @Override
    public final long getEnterDuration() {
        // Uptime milliseconds since enterTs, so enterTs must be an uptime value.
        return SystemClock.uptimeMillis() - this.enterTs;
    }

    @Override
    public final int getInactiveCount() {
        return this.inactiveCount;
    }

    @Override
    public final boolean isTimely() {
        return this.timely;
    }

    @Override
    public final long getLastInactiveDuration() {
        return this.lastInactiveDuration;
    }

    @Override
    public final int getAvoidCount() {
        return this.avoidCount;
    }

    @Override
    public final int getRecoverCount() {
        return this.recoverCount;
    }

    @Override
    public final long getInactiveTime() {
        return 0L;
    }

    /**
     * Example: with inactiveTs 1000 and uptime 1600, it adds 600 to inactiveTotalDuration and sets
     * lastInactiveDuration to 600. Because activeTs is 0, it then counts a recovery, bumps
     * activeCount and stamps activeTs. A second call only clears isInactivating and
     * conflictResult.
     */
    public final void markActive() {
        boolean wasInactive = this.inactiveTs != 0;
        if (wasInactive) {
            long uptimeMillis = SystemClock.uptimeMillis() - this.inactiveTs;
            this.lastInactiveDuration = uptimeMillis;
            this.inactiveTotalDuration += uptimeMillis;
            this.inactiveTs = 0L;
        }
        this.isInactivating = false;
        this.conflictResult = null;
        // Counters move only when no active span is open, so repeated calls do not double-count.
        if (this.activeTs == 0) {
            // A first activation, with inactiveTs never set, leaves isRecovery false.
            boolean recovered = wasInactive;
            this.isRecovery = recovered;
            if (recovered) {
                this.recoverCount++;
            }
            this.activeCount++;
            this.activeTs = SystemClock.uptimeMillis();
        }
    }

    /**
     * The base record adds nothing; PriorityNotifyRecord adds its priority.
     */
    public void putExtras(JSONObject json) throws JSONException {
    }

    @Override
    public final String getSceneKey() {
        return null;
    }

    @Override
    public final String getBusinessName() {
        return this.bizName;
    }

    @Override
    public final Map<String, String> getExtras() {
        return null;
    }

    @Override
    public final String getFeatureName() {
        return this.featureName;
    }

    @Override
    public String toString() {
        // Prints conflictResult under the label conflictCheckResult.
        return "EffectNotifyRecord{id='" + this.bubbleId + "', enterTs=" + this.enterTs + ", startNotifyTs=" + this.startNotifyTs + ", isTimely=" + this.timely + ", animType=" + this.animType + ", component=" + this.component + ", biz=" + this.biz + ", scene=" + this.scene + ", horizontalRange=" + this.horizontalRange + ", verticalRange=" + this.verticalRange + ", feature=" + this.feature + ", avoidScene=" + this.avoidScene + ", readyTs=" + this.readyTs + ", activeTs=" + this.activeTs + ", activeTotalDuration=" + this.activeTotalDuration + ", lastActiveDuration=" + this.lastActiveDuration + ", activeCount=" + this.activeCount + ", recoverCount=" + this.recoverCount + ", isInactivating=" + this.isInactivating + ", inactiveTs=" + this.inactiveTs + ", conflictCheckResult=" + this.conflictResult + ", inactiveTotalDuration=" + this.inactiveTotalDuration + ", lastInactiveDuration=" + this.lastInactiveDuration + ", inactiveCount=" + this.inactiveCount + ", isRecovery=" + this.isRecovery + ", isConsumed=" + this.isConsumed + ", consumeMethod=" + this.consumeMethod + ", delayRunnable=" + this.delayRunnable + ", cleanupRunnable=" + this.cleanupRunnable + ", avoidSceneObserver=" + this.avoidSceneObserver + '}';
    }
}
