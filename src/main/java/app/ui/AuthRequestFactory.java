/*
 * Builds an auth session by applying a caller block to a fresh AuthRequestBuilder made from a
 * context, a fragment or an entry type.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthRequestFactory {
    public static final AuthCondition create(Context context, Function1<? super AuthRequestBuilder, Unit> function1) {
        AuthRequestBuilder builder = new AuthRequestBuilder(context);
        function1.invoke(builder);
        return builder.build();
    }

    public static final AuthCondition createForFragment(Fragment fragment, Function1<? super AuthRequestBuilder, Unit> function1) {
        // A detached fragment, or one with no context, gets null and the block never runs.
        if (fragment.isDetached() || fragment.getContext() == null) {
            return null;
        }
        // Null is also returned while the host activity is finishing or destroyed; a fragment with
        // no activity passes both checks.
        Activity activity = fragment.getActivity();
        if (activity != null && activity.isFinishing()) {
            return null;
        }
        Activity activity2 = fragment.getActivity();
        if (activity2 == null || !activity2.isDestroyed()) {
            Context requireContext = fragment.requireContext();
            AuthRequestBuilder builder = new AuthRequestBuilder(requireContext);
            function1.invoke(builder);
            return builder.build();
        }
        return null;
    }

    public static final AuthCondition createForType(AuthEntryType authEntryType, Function1<? super AuthRequestBuilder, Unit> function1) {
        AppContextHolder20.INSTANCE.getClass();
        // Uses the app-wide context and sets entryType before the block runs, so the block can
        // still override it.
        AuthRequestBuilder authRequestBuilder = new AuthRequestBuilder(AppContextHolder20.getAppContext());
        authRequestBuilder.entryType = authEntryType;
        function1.invoke(authRequestBuilder);
        return authRequestBuilder.build();
    }
}
