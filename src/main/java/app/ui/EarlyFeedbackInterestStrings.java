/*
 * Supplies the resources for the "interest" kind of early-feedback prompt through one shared
 * instance. The title and description switch to alternate strings when AwemeMapper.matches accepts
 * the Aweme; the button labels are fixed.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.earlyfeedback.EarlyFeedbackButtonAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

public final class EarlyFeedbackInterestStrings implements EarlyFeedbackStrings {
    public static final EarlyFeedbackInterestStrings INSTANCE = new EarlyFeedbackInterestStrings();

    @Override
    public final int getTitleRes(Aweme aweme) {
        // Reading floatSetting initialises EarlyFeedbackButtonAssem before the check runs; the
        // value read is not used.
        DeferredValue2<Float> deferredValue2 = EarlyFeedbackButtonAssem.floatSetting;
        if (AwemeMapper.matches(aweme)) {
            return R.string.yb7;
        }
        return R.string.api;
    }

    @Override
    public final int getDescriptionRes(Aweme aweme) {
        DeferredValue2<Float> deferredValue2 = EarlyFeedbackButtonAssem.floatSetting;
        if (AwemeMapper.matches(aweme)) {
            return R.string.yb6;
        }
        return R.string.apj;
    }

    @Override
    public final int getPositiveButtonRes() {
        return R.string.apk;
    }

    @Override
    public final int getNegativeButtonRes() {
        return R.string.apl;
    }

    @Override
    public final String getType() {
        return "interest";
    }
}
