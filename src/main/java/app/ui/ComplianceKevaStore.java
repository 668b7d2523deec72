package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class ComplianceKevaStore {
    public static final ComplianceKevaStore INSTANCE = new ComplianceKevaStore();
    /**
     * The repository is opened once, when the class is first initialized.
     */
    public static final Keva keva = KevaImpl.getRepo("pns_compliance_common_keva", 1);

    // Key of the eligibility result for the current user, or for a guest when nobody is signed in.
    public static String getEligibilityKey() {
        String curUserId = ((AccountUserServiceImpl) ServiceLocator31.getUserService()).getCurUserId();
        if (curUserId == null || curUserId.length() == 0) {
            curUserId = "guest";
        }
        // User "42" gives "42_user_eligibility_result". Every session without a user shares
        // "guest_user_eligibility_result".
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(curUserId);
        newBuilder.append("_user_eligibility_result");
        return StringBuilderUtils.build(newBuilder);
    }
}
