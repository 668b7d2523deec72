/*
 * Creates a new PageObservable on every call, seeded with PageStateDefaults.INSTANCE.
 */
package app.ui;

import com.bytedance.ies.ugc.appcontext.page.PageObservable;

public final class PageObservableFactory {
    public static PageObservable createPageObservable() {
        return new PageObservable<>(PageStateDefaults.INSTANCE);
    }
}
