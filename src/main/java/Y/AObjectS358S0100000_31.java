/*
 * Serves as a one-argument function with three bodies chosen by dispatchIndex. Body 0 turns a
 * Throwable into an AuthResult for the auth provider held in capture and delivers it to that
 * provider's result callback. Body 1 calls a captured Function0 and ignores the argument. Body 2
 * forwards the argument to a captured Function1.
 */
package Y;

import app.ui.AuthResultBuilder;
import app.ui.AuthErrorWrapper;

import com.bytedance.lobby.auth.AuthResult;
import com.bytedance.lobby.kakao.KakaoAuth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AObjectS358S0100000_31 implements Function1 {
    public final int dispatchIndex;
    public Object capture;

    public AObjectS358S0100000_31(Object capture, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.capture = capture;
    }

    public static final Object invoke$0(AObjectS358S0100000_31 lambda, Object error) {
        KakaoAuth kakaoAuth = (KakaoAuth) lambda.capture;
        Throwable throwable = (Throwable) error;
        // Calling getClass throws a NullPointerException right away if capture is null, before any
        // result is built.
        kakaoAuth.getClass();
        AuthResultBuilder builder = new AuthResultBuilder(kakaoAuth.providerConfig.providerId, 2);
        // success starts true and is cleared only when a Throwable is present, so a null argument
        // reports success.
        boolean success = true;
        if (throwable != null) {
            success = false;
        }
        builder.success = success;
        builder.error = new AuthErrorWrapper(new Exception(throwable));
        AuthResult result = new AuthResult(builder);
        // The result goes out through the callback; the function itself returns null, not Unit.
        kakaoAuth.resultCallback.deliver(result);
        return null;
    }

    public static final Object invoke$1(AObjectS358S0100000_31 lambda, Object argument) {
        // The argument is ignored, and the Function0's own return value is passed back to the
        // caller.
        return ((Function0) lambda.capture).invoke();
    }

    public static final Object invoke$2(AObjectS358S0100000_31 lambda, Object argument) {
        ((Function1) lambda.capture).invoke(argument);
        // The Function1's return value is dropped and Unit is returned in its place.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (dispatchIndex) {
            case 0:
                return invoke$0(this, argument);
            case 1:
                return invoke$1(this, argument);
            case 2:
                return invoke$2(this, argument);
        }
        return null;
    }
}
