/*
 * Builds the merged body-header allow-key set: the config's additionAllowKeys plus the fixed base
 * keys, collected in a new HashSet.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.ApmBodyHeaderAllowKeysModel;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class ApmBodyHeaderMergedKeysLoader extends BaseLambda implements Function0<Set<? extends String>> {
    public ApmBodyHeaderMergedKeysLoader() {
        super(0);
    }

    @Override
    public final Set<String> invoke() {
        HashSet<String> hashSet = new HashSet<>();
        // additionAllowKeys is iterated directly, so the config must supply a non-null collection.
        for (String add : ((ApmBodyHeaderAllowKeysModel) ApmBodyHeaderKeys.bodyHeaderConfigLazy.getValue()).additionAllowKeys) {
            hashSet.add(add);
        }
        // Overlaps collapse: a config key that is already a base key, such as aid, appears once.
        hashSet.addAll(ApmBodyHeaderKeys.bodyHeaderBaseKeys);
        return hashSet;
    }
}
