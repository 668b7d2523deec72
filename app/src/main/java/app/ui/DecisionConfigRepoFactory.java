/*
 * Supplies the key-value repository named "starship_decision_config_repo" when invoked;
 * DecisionConfigStore wraps it in a lazy holder, so this runs at most when that holder first needs
 * a value.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class DecisionConfigRepoFactory extends Lambda implements Function0 {
    public DecisionConfigRepoFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Keva.getRepo("starship_decision_config_repo");
    }
}
