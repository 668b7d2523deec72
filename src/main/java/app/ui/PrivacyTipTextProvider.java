/*
 * Maps a Context to tip text: the primary string for a logged-in account and the secondary string
 * otherwise.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class PrivacyTipTextProvider extends LambdaBase implements Function1 {
    public final int primaryTextRes;
    public final int secondaryTextRes;

    public PrivacyTipTextProvider() {
        super(1);
        // Both resource ids are fixed at construction, but invoke reads the login state on every
        // call, so the text follows later logins and logouts.
        this.primaryTextRes = com.ss.android.ugc.tiktok.lite.R.string.f9z;
        this.secondaryTextRes = com.ss.android.ugc.tiktok.lite.R.string.f9y;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        AccountServiceHolder accountServiceHolder = AccountServiceHolder.INSTANCE;
        boolean isLoggedIn = AccountServiceHolder.isLoggedIn();
        int i = this.primaryTextRes;
        if (!isLoggedIn) {
            i = this.secondaryTextRes;
        }
        return context.getString(i);
    }
}
