/*
 * Read-only view of a notification's state: activity and inactivity counts and durations, recovery
 * and avoid counts, conflict type, code, reason and message, and identifying names and extras.
 * EffectNotifyRecord implements matching getters for all of these.
 */
package app.ui;

import java.util.Map;

public interface NotifyInfo {
    int getActiveCount();

    String getSceneName();

    boolean isEffectRecord();

    ConsumeType getConsumeType();

    long getStartNotifyTime();

    long getLastActiveDuration();

    boolean isRecovery();

    String getConflictType();

    String getConflictReason();

    Integer getConflictCode();

    long getInactiveTotalDuration();

    long getNotifyDuration();

    String getComponentName();

    String getConflictMessage();

    long getActiveDuration();

    String getFeatureLabel();

    long getConsumeTime();

    long getEnterDuration();

    int getInactiveCount();

    long getLastInactiveDuration();

    int getAvoidCount();

    int getRecoverCount();

    long getInactiveTime();

    String getSceneKey();

    String getBusinessName();

    Map<String, String> getExtras();
}
