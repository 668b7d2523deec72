/*
 * EventParam binding the name referpage_name to values of the imported RefPageName type, with
 * INSTANCE as the shared copy.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;

public final class ReferpageNameKey extends EventParam<AIGC.RefPageName> {
    public static final ReferpageNameKey INSTANCE = new ReferpageNameKey();

    public ReferpageNameKey() {
        super("referpage_name");
    }
}
