/*
 * Element spec for ViewIds.viewIdFour; its visibility follows the hide-top-third-view observer.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ElementSpecImpl;

public final class HideTopThirdViewElementSpec extends ElementSpecImpl {
    public HideTopThirdViewElementSpec() {
        super(ViewIds.viewIdFour);
        addSceneObserver(new HideTopThirdViewObserver());
    }
}
