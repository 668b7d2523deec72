/*
 * A three-argument callback run when a contact changes. It reads the contact's type, status and
 * validity through ContactFeature and removes that user's status session when one of them has
 * changed against ContactCache or ContactCacheWriter. The checks run in the order type, status,
 * validity, and the first removal returns, so at most one removeSession call is made per event. A
 * null user id skips everything, and a missing feature leaves the matching value null so that
 * check is skipped.
 */
package app.ui;

import android.util.LruCache;

import com.ss.android.ugc.aweme.im.activity.status.sdk.api.ActivityStatusService;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.contact.ContactFeature;

import kotlin.Unit;

public final class ContactChangeCallback extends LambdaBase implements ThreeArgCallback {
    public ContactChangeCallback() {
        super(3);
    }

    @Override
    public final Object invoke(Object userId, Object extra, Object contactValue) {
        String uid = (String) userId;
        BaseContact contact = (BaseContact) contactValue;
        if (uid != null) {
            ContactFeatureHolder holder = ContactFeature.Companion;
            ContactFeature feature = holder.getFeature();
            Boolean valid = null;
            Integer contactType;
            // The feature is fetched again for each attribute. When it is null, that attribute
            // stays null and its check below is skipped.
            if (feature != null) {
                contactType = feature.getContactType(contact);
            } else {
                contactType = null;
            }
            ContactFeature statusFeature = holder.getFeature();
            Integer contactStatus;
            if (statusFeature != null) {
                contactStatus = statusFeature.getContactStatus(contact);
            } else {
                contactStatus = null;
            }
            ContactFeature validityFeature = holder.getFeature();
            if (validityFeature != null) {
                valid = validityFeature.isContactValid(contact);
            }
            // a contact type moving to or away from 2 invalidates the session
            cacheCheck: {
                if (contactType != null) {
                    LruCache<String, Integer> cache = ContactCacheWriter.cache;
                    int intValue = contactType;
                    StringBuilder builder = StringBuilderUtils.newBuilder();
                    String curUserId = ((UserSession3) ServiceLocator15.instance.getAccountService2()).getCurUserId();
                    // The key is the current account id, or empty when there is none, joined to
                    // the contact id with '_', for example "u1_42". Entries from different
                    // signed-in accounts therefore do not collide.
                    String cacheKey = StringBuilderUtils.finish(builder.append(curUserId == null ? "" : curUserId).append('_').append(uid));
                    Integer cachedType = ContactCacheWriter.cache.get(cacheKey);
                    // Only crossing the value 2 counts. Cached 1 and new 2 removes the session;
                    // cached 2 and new 1 removes it; cached 2 and new 2, or cached 1 and new 3,
                    // falls through to the status check. With no cached entry, nothing is removed
                    // here.
                    if (cachedType == null || cachedType.intValue() != 2) {
                        if (intValue == 2) {
                            if (cachedType != null && 1 != 0) {
                                ((ActivityStatusService) ActivityStatusInitializer.serviceLazy.getValue()).removeSession(uid);
                                return Unit.INSTANCE;
                            }
                            break cacheCheck;
                        }
                        if (cachedType == null) {
                            break cacheCheck;
                        }
                    }
                    if (cachedType.intValue() == 2 && intValue != 2) {
                        ((ActivityStatusService) ActivityStatusInitializer.serviceLazy.getValue()).removeSession(uid);
                        return Unit.INSTANCE;
                    }
                }
            }
            if (contactStatus != null) {
                LruCache<String, Integer> cache = ContactCache.cache;
                // When ContactCache reports a status change, the session is removed and the
                // validity check is skipped.
                if (ContactCache.isStatusChanged(contactStatus, uid, false)) {
                    ((ActivityStatusService) ActivityStatusInitializer.serviceLazy.getValue()).removeSession(uid);
                    return Unit.INSTANCE;
                }
            }
            if (valid != null) {
                LruCache<String, Integer> cache = ContactCache.cache;
                // This is the last check, so a removal here needs no early return.
                if (ContactCache.isBlockChanged(uid, valid, false)) {
                    ((ActivityStatusService) ActivityStatusInitializer.serviceLazy.getValue()).removeSession(uid);
                }
            }
        }
        // The return value is always Unit; the only effect is the session removal on the service.
        return Unit.INSTANCE;
    }
}
