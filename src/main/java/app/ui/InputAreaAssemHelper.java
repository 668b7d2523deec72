/*
 * Lets a caller fill a fresh ReplyItemList through a callback. It then appends the supported
 * configs from that list to the input assem's children, each tagged with the slot it belongs to.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.assem.IMInputAssem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InputAreaAssemHelper {

    public static void addItemsToInputArea(IMInputAssem assem, ChatSlotType slotType, Function1<? super ReplyItemList, Unit> block) {
        ReplyItemList replyItems = new ReplyItemList();
        block.invoke(replyItems);
        // An empty list leaves the assem's children untouched.
        if (!((ArrayList) replyItems.items).isEmpty()) {
            List assemChildren = assem.getConfig().children;
            List<LazyLoadTarget> targets = replyItems.items;

            ArrayList filtered = new ArrayList();

            // Tag every supported config with the input area it belongs to
            for (LazyLoadTarget target : (ArrayList<LazyLoadTarget>) targets) {
                AssemConfigBase config;
                // Only container and content configs are kept, and any other LazyLoadTarget is
                // skipped. For a slot type X, each kept config gets the extra input_area set to
                // X.name(), replacing any earlier value under that key.
                if (target instanceof ContainerConfig2) {
                    config = (AssemConfigBase) target;
                    config.extras.put("input_area", slotType.name());
                } else if (target instanceof ContentAssemConfig) {
                    config = (AssemConfigBase) target;
                    config.extras.put("input_area", slotType.name());
                } else {
                    continue;
                }
                filtered.add(config);
            }

            // New configs go after the existing children, in the order the callback added them.
            assemChildren.addAll(filtered);
        }
    }
}
