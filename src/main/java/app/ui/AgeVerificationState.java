/*
 * Holds age verification data: an age level fixed at construction, plus a verified flag and info
 * object that can be reassigned later. Boxed types let each of them be null.
 */
package app.ui;

import com.bytedance.android.livesdk.message.proto.CppAgeVerificationInfo;

public final class AgeVerificationState {
    public final Integer ageLevel;
    public CppAgeVerificationInfo info;
    public Boolean verified;

    public AgeVerificationState(Boolean bool, Integer num, CppAgeVerificationInfo cppAgeVerificationInfo) {
        this.verified = bool;
        this.ageLevel = num;
        this.info = cppAgeVerificationInfo;
    }
}
