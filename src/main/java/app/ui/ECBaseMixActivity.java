/*
 * Generic activity base bound to a MixViewModel type; it adds only a string constant and passes
 * onCreate straight to its parent.
 */
package app.ui;

import android.os.Bundle;

public class ECBaseMixActivity<T extends MixViewModel> extends OspHostActivity {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGE+HELIOSIT1iPyY2P2sJCg0yOyABIDcQJys4KCY9LTcNKjs6Piw4MA==";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
