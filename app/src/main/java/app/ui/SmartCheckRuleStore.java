/*
 * Opens the smart_check_rule Keva repository once, at class load, and shares it through one static
 * field.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class SmartCheckRuleStore {

    public static final Keva ruleKeva = KevaImpl.getRepo("smart_check_rule", 1);
}
