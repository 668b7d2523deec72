/*
 * Loads the ecom_priority_opt settings object once during class initialization. It keeps a
 * built-in default when the provider returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.EcomPriorityData;

public final class EcomPriorityConfig {

  public static final EcomPriorityData priorityData;

    static {
        // This default is passed to the provider and is kept if the provider returns nothing.
        EcomPriorityData defaultData = new EcomPriorityData(0, false, false, null,
                false, false, false, 0, false, 0, 1023, null);
        EcomPriorityData sdata = (EcomPriorityData) SettingsManager2.getPrimaryProvider().getObject(EcomPriorityData.class,
                defaultData, "ecom_priority_opt", true);
        if (sdata != null) {
            defaultData = sdata;
        }
        priorityData = defaultData;
    }
}
