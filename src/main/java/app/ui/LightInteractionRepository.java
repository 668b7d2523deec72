/*
 * Declares the storage operations for light interaction state, each addressed by a scene type and
 * a state key, with some also taking a viewer id or a string value. The boolean methods report an
 * outcome to the caller, while the void ones return nothing.
 */
package app.ui;

import java.util.List;

public interface LightInteractionRepository extends KeyValueStore8 {

    boolean deleteInteraction(long sceneType, long viewerId, String stateKey);

    void isCooldownActive(long sceneType, String stateKey);

    void resetInteraction(long sceneType, String stateKey);

    boolean hasInteracted(long sceneType, String stateKey, String value);

    boolean isWithinAffinityLimit(long sceneType, long viewerId, String stateKey);

    boolean isPendingInteraction(long sceneType, long viewerId, String stateKey);

    void isBirthdayValid(long sceneType, String stateKey);

    boolean insertInteraction(long sceneType, long viewerId, String stateKey, String value);

    void saveInteractions(long sceneType, String stateKey);

    void clearInteractions(long sceneType, String stateKey, List entities);

    boolean updateInteractionState(long sceneType, long viewerId, String stateKey);
}
