/*
 * Holds the default PipoTtpayOpencaSettingModel, built from 1000L and 10.
 */
package app.ui;

import com.ss.android.ugc.aweme.biz.ab.PipoTtpayOpencaSettingModel;

public final class PipoTtpayOpencaDefaults {


    public static final PipoTtpayOpencaSettingModel DEFAULT_SETTING = new PipoTtpayOpencaSettingModel(1000L, 10);

}
