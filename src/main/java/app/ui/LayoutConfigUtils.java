/*
 * Reads a saved LayoutConfig from JSON and checks it against the live panel. parseLayoutConfig
 * fills in a missing panel layout type and keeps only types on an allow-list that depends on the
 * market layout switch. matchesCurrentLayout compares a config with the panel controller's current
 * type and position. It reports the answer both through the callback and as its return value.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.LayoutConfig;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;

public final class LayoutConfigUtils {
    public static final LayoutConfig parseLayoutConfig(String str) {
        // Null input, or input for which a0.LJJJ is true, yields null without parsing.
        if (str == null || a0.LJJJ(str)) {
            return null;
        }
        LayoutConfig layoutConfig = (LayoutConfig) PlaybookUtils3.parseJson(LayoutConfig.class, str, new LayoutConfig());
        // An old config without a panel type gets one from layoutType: 1 becomes 2, 2 becomes 3, 3
        // becomes 4, 4 becomes 5, and anything else becomes 1.
        if (layoutConfig.panelLayoutType <= 0) {
            int i2 = layoutConfig.layoutType;
            int i3;
            if (i2 == 1) {
                i3 = 2;
            } else if (i2 == 2) {
                i3 = 3;
            } else if (i2 == 3) {
                i3 = 4;
            } else if (i2 == 4) {
                i3 = 5;
            } else {
                i3 = 1;
            }
            layoutConfig.panelLayoutType = i3;
        }
        // Types 2 to 7 are always allowed, and 11 and 12 only when the market switch is above 1.
        // Type 1 is never allowed, so a config whose layoutType is 0 comes back null.
        ArrayList mutableList = new ArrayList();
        mutableList.add(Integer.valueOf(2));
        mutableList.add(Integer.valueOf(4));
        mutableList.add(Integer.valueOf(5));
        mutableList.add(Integer.valueOf(3));
        mutableList.add(Integer.valueOf(6));
        if (LayoutMarketSwitch.getMarketLayoutEnable() > 1) {
            mutableList.add(Integer.valueOf(11));
        }
        mutableList.add(Integer.valueOf(7));
        if (LayoutMarketSwitch.getMarketLayoutEnable() > 1) {
            mutableList.add(Integer.valueOf(12));
        }
        if (mutableList.contains(Integer.valueOf(layoutConfig.panelLayoutType))) {
            return layoutConfig;
        }
        return null;
    }

    /**
     * A null config matches any panel type above 0. Types 2 and 4 match on type alone. Other types
     * must also have micCount equal to position minus one, which is the same value
     * LayoutConfigCallback stores. The callback is invoked exactly once with the result.
     */
    public static final boolean matchesCurrentLayout(LayoutConfig layoutConfig, Function1<? super Boolean, Unit> function1) {
        int panelLayoutType = LinkMicManager.getInstance().getPanelController().getPanelLayoutType();
        int position = LinkMicManager.getInstance().getPanelController().getPosition() - 1;
        if (layoutConfig == null) {
            if (panelLayoutType > 0) {
                function1.invoke(Boolean.TRUE);
                return true;
            }
        } else {
            int i = layoutConfig.panelLayoutType;
            if (i == 2 || i == 4) {
                if (i == panelLayoutType) {
                    function1.invoke(Boolean.TRUE);
                    return true;
                }
            } else if (i == panelLayoutType && position == layoutConfig.micCount) {
                function1.invoke(Boolean.TRUE);
                return true;
            }
        }
        function1.invoke(Boolean.FALSE);
        return false;
    }
}
