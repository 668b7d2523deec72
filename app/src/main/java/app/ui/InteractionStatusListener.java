package app.ui;

/**
 * Follows the apply status of a room's abilities. Listeners take a status change as
 * {@code onApplyStatusChange} or {@code onStatusChanged}, and an update as {@code onStatusChange}
 * or {@code onStatusUpdated}; a call under the first name reaches the second.
 */
public interface InteractionStatusListener {

    default void onApplyStatusChange(AbilityType abilityType, ApplyStatus applyStatus) {
        onStatusChanged(abilityType, applyStatus);
    }

    default void onStatusChanged(AbilityType abilityType, ApplyStatus applyStatus) {
    }

    default void onStatusChange(AbilityType abilityType, ApplyStatus applyStatus) {
        onStatusUpdated(abilityType, applyStatus);
    }

    default void onStatusUpdated(AbilityType abilityType, ApplyStatus applyStatus) {
    }
}
