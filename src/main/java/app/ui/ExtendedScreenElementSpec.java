/*
 * Element spec for ViewIds.viewIdEight; its visibility follows the extended screen status
 * observer.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ElementSpecImpl;

public final class ExtendedScreenElementSpec extends ElementSpecImpl {
    public ExtendedScreenElementSpec() {
        super(ViewIds.viewIdEight);
        addSceneObserver(new ExtendedScreenStatusObserver());
    }
}
