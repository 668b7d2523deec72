/*
 * Holds one shared key-value repository for SMS consent data, opened at class load.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class SmsConsentStore {
        /**
         * Opened by name with the second argument 1; every user of REPO shares this single
         * instance.
         */
        public static final Keva REPO = KevaImpl.getRepo("sms_consent_keva", 1);
    }
