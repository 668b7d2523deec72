/*
 * Registers per-page state and extracts a dotted segment from text. registerPage finds the page
 * record, keys it through a PageNodeImpl and, under PageRegistry.LOCK, stores one PageNodeState
 * per key. It then hands that state to SourceRegistry through an ability scope built from the
 * page's host.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.lang.ref.Reference;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.text.a0;

public final class PageTracker2 {
    public static final void registerPage(String pageKey) {
        Object hostObject;
        AbilityScope abilityScope;
        PageRecordManager.INSTANCE.getClass();
        // An unknown page key gives a null record, and the method returns without touching the
        // registry.
        PageRecord findRecord = PageRecordManager.findRecord(pageKey);
        if (findRecord != null) {
            PageNodeImpl pageNodeImpl = new PageNodeImpl(findRecord);
            PageRegistry.INSTANCE.getClass();
            ReentrantLock lock = PageRegistry.LOCK;
            lock.lock();
            try {
                // findNode locks LOCK again, which ReentrantLock allows for the holding thread.
                // Because the check and the insert happen under one hold, a repeated call for the
                // same key keeps the first state.
                if (PageRegistry.findNode(pageNodeImpl) == null) {
                    pageNodeImpl.getPageInfo();
                    PageNodeState pageNodeState = new PageNodeState();
                    ((Map) PageRegistry.NODE_MAP.getValue()).put(PageRegistry.nodeKey(pageNodeImpl), pageNodeState);
                    Reference host = pageNodeImpl.getHost();
                    if (!(host == null || (hostObject = host.get()) == null)) {
                        // Host type picks the scope builder, checked in this order: HostActivity,
                        // Fragment, ViewModelHost. Any other host, or a cleared reference, leaves
                        // the state in the map but registers it nowhere else.
                        if (hostObject instanceof HostActivity) {
                            abilityScope = AbilityScopeFactory.fromActivity((HostActivity) hostObject, null);
                        } else if (hostObject instanceof Fragment) {
                            abilityScope = AbilityScopeFactory.fromFragment((Fragment) hostObject, null);
                        } else if (!(hostObject instanceof ViewModelHost)) {
                            abilityScope = null;
                        } else {
                            abilityScope = AbilityScopeProvider.fromViewHolder((ViewModelHost) hostObject);
                        }
                        if (abilityScope != null) {
                            SourceRegistry.register(abilityScope, pageNodeState, PageNodeState.class, "source_default_key");
                        }
                    }
                }
            } finally {
                lock.unlock();
            }
        }
    }

    public static final String parseSecondSegment(String text) {
        try {
            // Returns element 1 of the array built from text with the "." separator when that
            // array has more than one element; otherwise, or when anything throws, returns null.
            String[] strArr = (String[]) a0.LJJLI(text, new String[]{"."}, 0, 6).toArray(new String[0]);
            if (strArr.length > 1) {
                return strArr[1];
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
        }
        return null;
    }
}
