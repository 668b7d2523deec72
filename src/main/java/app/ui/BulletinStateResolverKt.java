/*
 * Maps the integer codes of a bulletin account to enum values. findIdentityState walks the
 * BulletinAccountState constants in declaration order and returns the first one whose identity
 * type matches and whose allowed status lists contain the given codes, with UNINITIALIZED as the
 * fallback. Creators are matched on account status alone, while subscribers must also match a
 * subscribe status, and a missing subscribe code is treated as not subscribed. findSubscribeStatus
 * maps a single code to a SubscribeStatus and returns INVALID when none matches.
 */
package app.ui;

import java.util.Iterator;

public final class BulletinStateResolverKt {
    /**
     * num is the subscribe status code and num2 the account status code; a null identity, or one
     * outside the two handled cases, gives UNINITIALIZED.
     */
    public static final BulletinAccountState findIdentityState(IdentityType identityType, Integer num, Integer num2) {
        if (identityType != null) {
            switch (identityType) {
                // For creators only the account status is compared and num is ignored; a null num2
                // matches nothing, so the result is UNINITIALIZED.
                case IDENTITY_CREATOR:
                    // The constants are scanned in declaration order, so if two states share an
                    // identity and a status code, the earlier one wins.
                    for (BulletinAccountState bulletinAccountState : BulletinAccountState.values()) {
                        if (bulletinAccountState.getIdentityTpe() == identityType) {
                            Object next = null;
                            Iterator<BulletinAccountStatus> it = bulletinAccountState.getBulletinAccountStatus().iterator();
                            while (it.hasNext()) {
                                BulletinAccountStatus accountStatus = it.next();
                                int status = accountStatus.getStatus();
                                if (num2 != null && status == num2.intValue()) {
                                    next = accountStatus;
                                    break;
                                }
                            }
                            if (next != null) {
                                return bulletinAccountState;
                            }
                        }
                    }
                    return BulletinAccountState.UNINITIALIZED;
                // For subscribers both lists must match: the subscribe status first, then the
                // account status.
                case IDENTITY_SUBSCRIBER:
                    for (BulletinAccountState bulletinAccountState2 : BulletinAccountState.values()) {
                        if (bulletinAccountState2.getIdentityTpe() == identityType) {
                            Object next2 = null;
                            Iterator<SubscribeStatus> it2 = bulletinAccountState2.getSubscribeStatus().iterator();
                            while (it2.hasNext()) {
                                SubscribeStatus subscribeStatus = it2.next();
                                int status = subscribeStatus.getStatus();
                                // A missing subscribe status counts as not subscribed.
                                int expected = num == null ? SubscribeStatus.CHANNEL_NOT_SUBSCRIBED.getStatus() : num;
                                // Example: with num null, a state whose subscribe list includes
                                // CHANNEL_NOT_SUBSCRIBED passes this step, and it is then returned
                                // only if its account status list also holds num2.
                                if (status == expected) {
                                    next2 = subscribeStatus;
                                    break;
                                }
                            }
                            if (next2 != null) {
                                Object next3 = null;
                                Iterator<BulletinAccountStatus> it3 = bulletinAccountState2.getBulletinAccountStatus().iterator();
                                while (it3.hasNext()) {
                                    BulletinAccountStatus accountStatus = it3.next();
                                    int status = accountStatus.getStatus();
                                    // As for creators, a null num2 never matches, so a subscriber
                                    // without an account status always ends in UNINITIALIZED.
                                    if (num2 != null && status == num2.intValue()) {
                                        next3 = accountStatus;
                                        break;
                                    }
                                }
                                if (next3 != null) {
                                    return bulletinAccountState2;
                                }
                            }
                        }
                    }
                    return BulletinAccountState.UNINITIALIZED;
                default:
                    break;
            }
        }
        return BulletinAccountState.UNINITIALIZED;
    }

    /**
     * Returns the first constant whose code equals num; a null or unknown code gives INVALID.
     */
    public static final SubscribeStatus findSubscribeStatus(Integer num) {
        for (SubscribeStatus subscribeStatus : SubscribeStatus.values()) {
            if (num != null && subscribeStatus.getStatus() == num.intValue()) {
                return subscribeStatus;
            }
        }
        return SubscribeStatus.INVALID;
    }
}
