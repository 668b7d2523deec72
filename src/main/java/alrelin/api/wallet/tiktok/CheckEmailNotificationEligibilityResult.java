package alrelin.api.wallet.tiktok;

import X._0Cdb;

public final class CheckEmailNotificationEligibilityResult {
  @_0Cdb("data")
  public Data data;

  /**
   * Every field is a primitive, so unset values read as 0 or false, never null.
   */
  public static final class Data {
    @_0Cdb("eligibility")
    public int eligibility;

    @_0Cdb("eligibility_user_group")
    public long eligibilityUserGroup;

    @_0Cdb("email_consent_needed")
    public boolean emailConsentNeeded;

    @_0Cdb("expiry_date")
    public long expiryDate;

    @_0Cdb("registration_ab_test_group")
    public long registrationAbTestGroup;
  }
}
