/*
 * Reports whether the cached message alert setting has its out-of-app status set to the enabled
 * value.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.MessageAlert;

public final class MessageAlertChecker {
    public static final boolean isOutAppAlertEnabled() {
        boolean z = false;
        IMContactApi.Companion.getClass();
        MessageRequestDataSource dataSource = ContactServiceHolder.get().getDataSource();
        Object obj = null;
        SettingKey3 settingKey3 = SettingKey3.MESSAGE_ALERT;
        // Reads the cached MESSAGE_ALERT value and lets the key decide whether a stale local value
        // is acceptable.
        Object cachedValue = dataSource.getCachedValue(settingKey3, null, null, settingKey3.getAllowUsingLocalStaleValue(), true);
        // This check is just a non-null test, so a null cached value leaves obj null.
        if (cachedValue instanceof Object) {
            obj = cachedValue;
        }
        MessageAlert messageAlert = (MessageAlert) obj;
        if (messageAlert != null) {
            Integer num = messageAlert.outAppAlertNewStatus;
            int value = AlertStatusEnum.ENABLE.getValue();
            // A null status, a missing cached value or any status other than ENABLE's value gives
            // false.
            if (num != null && num.intValue() == value) {
                z = true;
            }
            return z;
        }
        return false;
    }
}
