/*
 * Two-argument callback that records a show event for one navbar button. It reads the action at a
 * fixed index in the navbar action list and derives a button id and a balance-state flag from it.
 * It passes both, with the tracking parameters, to the fragment's view model. Both arguments are
 * ignored and Unit is returned. Nothing is tracked when the list, or the action at that index, is
 * null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.pipo.stellar.base.fragment.StellarFragment;
import com.bytedance.pipo.stellar.base.model.BaseWidgetDO;
import com.bytedance.pipo.stellar.base.model.ImageDO;
import com.bytedance.pipo.stellar.base.model.NavbarActionDO;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavbarActionLambda extends LambdaBase implements Function2 {
    public final List<NavbarActionDO> navbarActions;
    public final int index;
    public final StellarFragment fragment;
    public final Map<String, String> trackParams;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List<NavbarActionDO> list = navbarActions;
        if (list != null) {
            NavbarActionDO navbarAction = ListProtector.get(list, index);
            if (navbarAction != null) {
                // The flag is sent only for actions with replacement icons; without them it is
                // null even though defaultBalanceState has a value.
                Boolean defaultBalanceState = navbarAction.replaceIcons != null ? Boolean.valueOf(navbarAction.defaultBalanceState) : null;
                String buttonId = navbarAction.id;
                // Falls back to the icon's id, then to the first replacement icon's id.
                if (buttonId == null) {
                    BaseWidgetDO icon = navbarAction.icon;
                    if (icon != null) {
                        buttonId = icon.getObjId();
                    }
                    // This is checked again because the icon may be absent or may carry a null id.
                    if (buttonId == null) {
                        List<ImageDO> replaceIcons = navbarAction.replaceIcons;
                        if (replaceIcons != null) {
                            // Only the first replacement icon is consulted; with replacements [a,
                            // b] and no other id, a's id is used.
                            BaseWidgetDO firstIcon = ListUtils17.firstOrNull(replaceIcons);
                            if (firstIcon != null) {
                                buttonId = firstIcon.getObjId();
                            }
                        }
                    }
                }

                // buttonId can still be null here when none of the three sources had an id.
                fragment.getViewModel10().trackButtonShow(defaultBalanceState, buttonId, trackParams);
            }
        }

        return Unit.INSTANCE;
    }

    public NavbarActionLambda(List<NavbarActionDO> list, int i, StellarFragment stellarFragment, Map<String, String> map) {
        // Arity 2 matches Function2.
        super(2);
        this.navbarActions = list;
        this.index = i;
        this.fragment = stellarFragment;
        this.trackParams = map;
    }
}
