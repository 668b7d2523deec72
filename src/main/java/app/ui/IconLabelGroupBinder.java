/*
 * Declares a single setData method that takes an IconLabelGroupLayout.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.view.iconlabelgroup.IconLabelGroupLayout;

public interface IconLabelGroupBinder {
    void setData(IconLabelGroupLayout iconLabelGroupLayout);
}
