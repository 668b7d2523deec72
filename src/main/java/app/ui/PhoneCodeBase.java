package app.ui;

/**
 * Fixes BaseRequest4 to LoginResponse2 responses carrying PhoneCodeData.
 */
public abstract class PhoneCodeBase extends BaseRequest4<LoginResponse2<PhoneCodeData>, PhoneCodeData> {
}
