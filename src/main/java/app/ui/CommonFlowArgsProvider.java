/*
 * Returns the activity intent's extras, or a new empty Bundle when they are absent or cannot be
 * read, with the next_page key removed.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.ss.android.ugc.aweme.account.login.v2.base.CommonFlowActivity;

import kotlin.jvm.functions.Function0;

public final class CommonFlowArgsProvider extends LambdaBase implements Function0 {
    public final CommonFlowActivity activity;

    public CommonFlowArgsProvider(CommonFlowActivity commonFlowActivity) {
        super(0);
        this.activity = commonFlowActivity;
    }

    @Override
    public final Object invoke() {
        Intent intent = this.activity.getIntent();
        Bundle extras;
        try {
            extras = intent.getExtras();
        } catch (Exception unused) {
            extras = null;
        }
        if (extras == null) {
            extras = new Bundle();
        }
        // Unlike BindPhoneArgsProvider, current_scene is kept, and no separate Bundle is built
        // before the removal.
        extras.remove("next_page");
        return extras;
    }
}
