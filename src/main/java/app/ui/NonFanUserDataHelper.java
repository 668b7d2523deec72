/*
 * Pairs a fetch parameter with the request built from it, and builds failure log data from an
 * optional user data response.
 */
package app.ui;

import java.util.List;

import alrelin.api.fans.GetNonFansUserDataResponse;

import webcast.data.SuperFanPackage;
import webcast.data.SuperFanPermissionInfo;

public final class NonFanUserDataHelper {

    public final FansProductFetchParam<GetNonFansUserDataResponse.Data> fetchParam;

    public final NonFanUserDataRequest request;

    /**
     * Bits in i drop arguments: bit value 2 discards data and 4 discards th, so i = 6 logs with
     * neither. From data it takes the package count, the first package's currency, and whether
     * super fan is enabled with purchase allowed. For example, no data gives count 0, currency ""
     * and false.
     */
    public static TplFailureLogData buildLogData(NonFanUserDataHelper nonFanUserDataHelper, long j, GetNonFansUserDataResponse.Data data, Throwable th, int i) {
        if ((i & 2) != 0) {
            data = null;
        }
        if ((i & 4) != 0) {
            th = null;
        }
        List<SuperFanPackage> allPkgInfos;
        int size;
        if (data != null && (allPkgInfos = data.allPkgInfos) != null) {
            size = allPkgInfos.size();
        } else {
            size = 0;
        }
        String str = nonFanUserDataHelper.fetchParam.trackSource;
        List<SuperFanPackage> allPkgInfos2;
        SuperFanPackage superFanPackage;
        String currency;
        if (data == null || (allPkgInfos2 = data.allPkgInfos) == null
                || (superFanPackage = ListUtils17.firstOrNull(allPkgInfos2)) == null
                || (currency = superFanPackage.currency) == null) {
            currency = "";
        }
        SuperFanPermissionInfo superFanPermissionInfo;
        SuperFanPermissionInfo superFanPermissionInfo2;
        boolean z;
        if (data != null && (superFanPermissionInfo = data.superFanPermissionInfo) != null
                && superFanPermissionInfo.enableSuperFan
                && (superFanPermissionInfo2 = data.superFanPermissionInfo) != null
                && superFanPermissionInfo2.enableSuperFanPurchase) {
            z = true;
        } else {
            z = false;
        }
        return new TplFailureLogData(j, size, str, currency, z, null, null, th, 96);
    }

    public NonFanUserDataHelper(FansProductFetchParam<GetNonFansUserDataResponse.Data> fansProductFetchParam) {
        this.fetchParam = fansProductFetchParam;
        // The request is built with this helper and reads its fetch parameter each time
        // createRequest runs.
        this.request = new NonFanUserDataRequest(this);
    }
}
