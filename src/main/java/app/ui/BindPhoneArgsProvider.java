/*
 * Builds the flow's argument Bundle from the activity intent's extras, or an empty Bundle, with
 * the routing keys next_page and current_scene removed.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.ss.android.ugc.aweme.account.ui.BindOrModifyPhoneActivity;

import kotlin.jvm.functions.Function0;

public final class BindPhoneArgsProvider extends LambdaBase implements Function0 {
    public final BindOrModifyPhoneActivity activity;

    public BindPhoneArgsProvider(BindOrModifyPhoneActivity bindOrModifyPhoneActivity) {
        super(0);
        this.activity = bindOrModifyPhoneActivity;
    }

    @Override
    public final Object invoke() {
        Intent intent = this.activity.getIntent();
        Bundle extras;
        // Any exception while reading extras, including one from a null intent, is treated as
        // having no extras.
        try {
            extras = intent.getExtras();
        } catch (Exception unused) {
            extras = null;
        }
        Bundle bundle;
        if (extras != null) {
            Intent currentIntent = this.activity.getIntent();
            Bundle currentExtras = null;
            try {
                currentExtras = currentIntent.getExtras();
            } catch (Exception unused) {
            }
            // Wrapping the extras in a new Bundle means the removals below act on this new Bundle
            // rather than on the one getExtras returned.
            bundle = new Bundle(currentExtras);
        } else {
            bundle = new Bundle();
        }
        bundle.remove("next_page");
        bundle.remove("current_scene");
        return bundle;
    }
}
