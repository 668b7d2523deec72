/*
 * Reports whether an oid is in the NxETOidFilterSettings filter set and logs each match; filtering
 * applies only when OidFilterSwitch is on or ColdBootState.filterMode is 1.
 */
package app.ui;

import com.bytedance.ies.ugc.statisticlogger.experiment.NxETOidFilterSettings;

public final class OidFilter {
    public static final int DEFAULT_VALUE = 0;

    public static boolean isFiltered(String oid) {
        if ((((Boolean) OidFilterSwitch.enabled.getValue()).booleanValue() || ColdBootState.filterMode == 1) && NxETOidFilterSettings.INSTANCE.getFilterSet().contains(oid)) {
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append(oid);
            sb.append(" is filtered");
            StringBuilderUtils.log(sb);
            return true;
        }
        return false;
    }
}
