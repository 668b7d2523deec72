/*
 * Login item for email signup, built from a fixed envelope icon, a string resource, the string
 * "email_signup_show" and a click listener holding the context, enter method, enter source and
 * bundle.
 */
package app.ui;

import callbacks.EmailSignupClickListener;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.tiktok.lite.R;

public final class EmailSignupItem extends LoginItem {
    public EmailSignupItem(String enterFrom, Bundle bundle, Context context, String enterMethod) {
        super(R.raw.icon_envelpoe_fill, 0, R.string.qao, false, "email_signup_show", new EmailSignupClickListener(context, enterMethod, enterFrom, bundle, 0), 40);
    }
}
