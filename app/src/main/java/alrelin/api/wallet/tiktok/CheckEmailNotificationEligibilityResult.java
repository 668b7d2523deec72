/*
 * Gson response wrapper for email notification eligibility: an integer eligibility code, user and
 * test group values as longs, a consent flag and an expiry value. The data field is null when its
 * key is missing.
 */
package alrelin.api.wallet.tiktok;

import com.google.gson.annotations.SerializedName;

public final class CheckEmailNotificationEligibilityResult {
  @SerializedName("data")
  public Data data;

  public static final class Data {
    @SerializedName("eligibility")
    public int eligibility;

    @SerializedName("eligibility_user_group")
    public long eligibilityUserGroup;

    @SerializedName("email_consent_needed")
    public boolean emailConsentNeeded;

    @SerializedName("expiry_date")
    public long expiryDate;

    @SerializedName("registration_ab_test_group")
    public long registrationAbTestGroup;
  }
}
