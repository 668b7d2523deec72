/*
 * Forwards the result of a Google web sign-in to the lobby view model as an AuthResult built from
 * a shared AuthResultBuilder. Tag 0 first copies the user id from a user info response into the
 * builder, while tag 1 builds from the builder as it stands and ignores the incoming value; any
 * other tag does nothing.
 */
package Y;

import X.AuthResultBuilder;
import X.Consumer2;
import X.TraceLogger;

import com.bytedance.lobby.auth.AuthResult;
import com.bytedance.lobby.google.GoogleWebAuth;
import com.bytedance.lobby.google.LobbyGoogleApi;
import com.bytedance.lobby.internal.LobbyViewModel;

/**
 * Handles Google authentication callbacks with different success flows
 */
public class GoogleAuthConsumer implements Consumer2 {
    public Object auth;
    public Object result;
    /**
     * 0 selects onUserInfoSuccess, 1 selects onAuthSuccess, and other values are ignored.
     */
    public final int tag;

    public GoogleAuthConsumer(GoogleWebAuth auth, AuthResultBuilder result, int tag) {
        this.tag = tag;
        this.auth = auth;
        this.result = result;
    }

    @Override
    public final void accept(Object value) {
        switch (tag) {
            case 0:
                onUserInfoSuccess(this, value);
                return;
            case 1:
                onAuthSuccess(this, value);
                return;
            default:
                return;
        }
    }

    public static final void onUserInfoSuccess(GoogleAuthConsumer consumer, Object response) {
        GoogleWebAuth auth = (GoogleWebAuth) consumer.auth;
        AuthResultBuilder result = (AuthResultBuilder) consumer.result;
        LobbyGoogleApi.UserInfoResponse userInfo = (LobbyGoogleApi.UserInfoResponse) response;
        
        // The result of getClass() is unused; the call throws NullPointerException when auth is
        // null, before tracing starts.
        auth.getClass();
        TraceLogger.begin("GoogleWebAuth@8617.onSuccess$1L");
        // The id is written into the builder itself before the AuthResult is built, so it also
        // stays on the builder this consumer shares.
        result.userId = userInfo.id;
        AuthResult authResult = new AuthResult(result);
        auth.viewModel.postAuthResult(authResult);
        TraceLogger.end("GoogleWebAuth@8617.onSuccess$1L");
    }

    /**
     * The incoming value is never read; the posted result carries only what the builder already
     * holds.
     */
    public static final void onAuthSuccess(GoogleAuthConsumer consumer, Object response) {
        GoogleWebAuth auth = (GoogleWebAuth) consumer.auth;
        AuthResultBuilder result = (AuthResultBuilder) consumer.result;
        
        auth.getClass();
        TraceLogger.begin("GoogleWebAuth@8617.onSuccess$2L");
        LobbyViewModel targetModel = auth.viewModel;
        // Like auth.getClass() above, this only fails fast with NullPointerException when the
        // builder is null.
        result.getClass();
        AuthResult authResult = new AuthResult(result);
        targetModel.postAuthResult(authResult);
        TraceLogger.end("GoogleWebAuth@8617.onSuccess$2L");
    }
}
