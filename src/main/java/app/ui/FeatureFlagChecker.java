package app.ui;

import java.util.List;
import java.util.Map;

/**
 * Asynchronous checks for one feature key or a list of keys, each taking a SuspendCallback and
 * returning Object.
 */
public interface FeatureFlagChecker {
    Object isEnabled(String featureKey, SuspendCallback<? super Boolean> callback);

    Object areEnabled(List<String> featureKeys, SuspendCallback<? super Map<String, Boolean>> callback);
}
