/*
 * Layout delegate bound to the R.layout.bfv layout resource.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public class PrivacyLayoutItem extends LayoutItemDelegate {
    public PrivacyLayoutItem() {
        super(R.layout.bfv);
    }
}
