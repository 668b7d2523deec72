/*
 * Flow step named COLLECT_MOBILE that holds the values needed to collect a mobile number. When
 * executed, it posts its work to the host activity's UI thread.
 */
package app.ui;

import Y.ARunnableS15S1300000_25;

import com.ss.android.ugc.aweme.biz.wallet.network.model.RegionMobileCodeItem;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class CollectMobileTask extends BaseFlowSession {
    public final String countryCode;
    public final String errorText;
    public final String extraParams;
    public final String key;
    public final int maxRetries;
    public final String phoneNumber;
    public final ArrayList<RegionMobileCodeItem> regionMobileCodes;
    public final boolean requireCaptcha;
    public final String token;
    public final Function0<String> tokenProvider;
    public final String verifyCode;
    public final String redirectUrl;
    public final String sceneName;

    @Override
    public final String getName() {
        return "COLLECT_MOBILE";
    }

    /**
     * The string parameters are not assigned in the order they are declared: str6 becomes
     * extraParams, and str7, str8 and str9 become redirectUrl, errorText and sceneName. The map
     * goes to the base class for bucket ids. maxRetries is not a parameter and is always 100.
     */
    public CollectMobileTask(String str, String str2, ArrayList arrayList, boolean z, String str3, String str4, Function0 function0, String str5, Map map, String str6, String str7, String str8, String str9) {
        super(map);
        this.key = str;
        this.token = str2;
        this.regionMobileCodes = arrayList;
        this.requireCaptcha = z;
        this.phoneNumber = str3;
        this.countryCode = str4;
        this.tokenProvider = function0;
        this.verifyCode = str5;
        this.redirectUrl = str7;
        this.errorText = str8;
        this.sceneName = str9;
        this.extraParams = str6;
        this.maxRetries = 100;
    }

    @Override
    public final void execute(HostActivity hostActivity, WalletStepChain walletStepChain, String bublId) {
        // The runnable receives, in this order, this task, the activity, bublId, the chain and the
        // constant 8. execute returns at once without waiting for it.
        hostActivity.runOnUiThread(new ARunnableS15S1300000_25(this, hostActivity, bublId, walletStepChain, 8));
    }
}
