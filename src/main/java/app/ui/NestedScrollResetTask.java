/*
 * Runnable that, between trace markers, walks the tab items of the host's tab container and sends
 * the nested list of each tab other than the current one to position 0. For each such tab it looks
 * only at the first card. It acts only if that card is a MixSparkCard whose child SparkView holds
 * a LynxKitView with a UI named partnership_nested_scroll_view. UIList and UIListContainer are
 * both scrolled with a map holding position 0; any other UISimpleView found under that name is
 * only logged. A missing piece at any step skips that tab without error.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.lynx.MixSparkCard;
import com.zenlafen.react.bridge.JavaOnlyMap;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.behavior.ui.list.UIList;
import com.zenlafen.tasm.behavior.ui.list.container.UIListContainer;
import com.zenlafen.tasm.behavior.ui.view.UISimpleView;

import java.util.ArrayList;

public final class NestedScrollResetTask implements Runnable {
    public final GameDetailMixPageHost host;

    public NestedScrollResetTask(GameDetailMixPageHost gameDetailMixPageHost) {
        this.host = gameDetailMixPageHost;
    }

    // Scrolls the nested Lynx list of every tab except the current one back to the top.
    public final void scrollListsToTop() {
        // A null tab container leaves nothing to do.
        MixTabComponent tabContainer = this.host.findTabContainer();
        if (tabContainer != null) {
            // The current index is read once before the loop, so the tab current at that moment is
            // the one skipped.
            int currentTabIndex = tabContainer.getCurrentTabIndex();
            int index = 0;
            // tabItems is cast to ArrayList, and each element is cast to TabTreeNode below.
            for (Object tabItem : (ArrayList) tabContainer.tabItems) {
                int i = index + 1;
                KitView lynxView = null;
                // index goes negative only if the int counter wraps past Integer.MAX_VALUE; should
                // throwIndexOverflow return, throw null still ends the method.
                if (index < 0) {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
                TabTreeNode tabTreeNode2 = (TabTreeNode) tabItem;
                // Example: with tabs 0, 1, 2 and current index 1, tabs 0 and 2 are reset and tab 1
                // keeps its scroll position.
                if (currentTabIndex != index) {
                    // getOrNull yields null for a tab with no cards, so empty tabs fall through
                    // the instanceof check and are skipped.
                    MixPageCard firstCard = (MixPageCard) ListAccessUtils.getOrNull(0, tabTreeNode2.cardNodes);
                    MixSparkCard mixSparkCard = firstCard instanceof MixSparkCard ? (MixSparkCard) firstCard : null;
                    if (mixSparkCard != null) {
                        SparkView childSparkView = mixSparkCard.findSparkChild(mixSparkCard.containerView);
                        if (childSparkView != null) {
                            // lynxView stays null when no child SparkView is found, so the
                            // LynxKitView check below fails and the tab is skipped.
                            lynxView = childSparkView.getKitView();
                        }
                        LynxKitView lynxKitView = lynxView instanceof LynxKitView ? (LynxKitView) lynxView : null;
                        if (lynxKitView != null) {
                            LynxBaseUI uiByName = lynxKitView.findUIByName("partnership_nested_scroll_view");
                            // A missing name, or a UI that is not a UISimpleView, becomes null
                            // here.
                            UISimpleView uISimpleView = (UISimpleView) (uiByName instanceof UISimpleView ? uiByName : null);
                            if (uISimpleView != null) {
                                if (uISimpleView instanceof UIList) {
                                    UIList uIList = (UIList) uISimpleView;
                                    JavaOnlyMap javaOnlyMap = new JavaOnlyMap();
                                    javaOnlyMap.put("position", 0);
                                    // UIList gets a new NoOpCallback2 on each call, while
                                    // UIListContainer below reuses the shared EmptyLynxCallback.
                                    uIList.scrollToPosition(javaOnlyMap, new NoOpCallback2());
                                } else if (uISimpleView instanceof UIListContainer) {
                                    UIListContainer uIListContainer = (UIListContainer) uISimpleView;
                                    JavaOnlyMap javaOnlyMap2 = new JavaOnlyMap();
                                    javaOnlyMap2.put("position", 0);
                                    uIListContainer.scrollToPosition(javaOnlyMap2, EmptyLynxCallback.INSTANCE);
                                }
                                // This log runs for any UISimpleView found, including one that
                                // matched neither list type and was not scrolled.
                                Logger20.info("GameDetailMixPageHost", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("lynxNestedScrollView =").append(uISimpleView)));
                            }
                        }
                    }
                }
                // index advances on every iteration, skipped tabs included, so it stays equal to
                // the tab's position for the currentTabIndex comparison.
                index = i;
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("GameDetailMixPageHost@9f5f.handleEvent$3");
        try {
            scrollListsToTop();
        } catch (Throwable th) {
            // Throwables that ExceptionFilter.isSafe rejects propagate past TraceLogger.end;
            // others are swallowed.
            if (!ExceptionFilter.isSafe(th)) {
                throw th;
            }
        }
        TraceLogger.end("GameDetailMixPageHost@9f5f.handleEvent$3");
    }
}
