/*
 * Sends a record-semi-click request for a user through a Retrofit API. Each call builds the client
 * from ApiConfig2.BASE_URL again. Both chained steps get the IO scheduler. The result goes to two
 * consumers that wrap the same callback and differ only by their tag.
 */
package app.ui;

import Y.LambdaConsumer;

import com.ss.android.ugc.profile.platform.utils.ProfileFunctionApi;

public final class ProfileSemiClickReporter {

    public static final ProfileSemiClickReporter INSTANCE = new ProfileSemiClickReporter();

    public static void reportSemiClick(int type, String uid, ThreeArgCallback callback) {
        ProfileFunctionApi api = RetrofitFactory2
            .getInstance()
            .createBuilder(ApiConfig2.BASE_URL)
            .build()
            .retrofit
            .LIZ(ProfileFunctionApi.class);

        // The two consumers share one callback; tags 142 and 143 tell it which of the two outcomes
        // occurred.
        api.recordSemiClick(type, uid)
            .LJJZZI(IoScheduler2.get())
            .LJJJLIIL(IoScheduler2.get())
            .LJJLJ(
                new LambdaConsumer(callback, 142),
                new LambdaConsumer(callback, 143)
            );
    }
}
