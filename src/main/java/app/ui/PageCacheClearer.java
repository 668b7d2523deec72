/*
 * Two-argument callback that ignores its first argument and treats the second as a page node. It
 * looks up that node's registered PageNodeState and clears the ConcurrentHashMap held by the
 * state's settings. A null node, or a node with no registry entry, changes nothing, and every call
 * returns Unit.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageCacheClearer extends LambdaBase implements Function2 {
    public PageCacheClearer() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PageNodeState find;
        ScreenShotSearchSettings screenShotSearchSettings;
        PageNode pageNode = (PageNode) obj2;
        if (pageNode != null) {
            PageRegistry.INSTANCE.getClass();
            find = PageRegistry.findNode(pageNode);
        } else {
            find = null;
        }
        if (!(find == null || (screenShotSearchSettings = find.state) == null)) {
            ((ConcurrentHashMap) screenShotSearchSettings.settingsValue.getValue()).clear();
        }
        return Unit.INSTANCE;
    }
}
