/*
 * On click, this first notifies the subscribe service and then opens the community guidelines page
 * through SubscribeRouter, with a language parameter added.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;

import kotlin.Pair;

public final class GuidelinesClickListener implements View.OnClickListener {
    public final Context context;

    public GuidelinesClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        ServiceLocator26.get(ISubscribeService.class).onGuidelinesClick();
        Context context1 = this.context;
        Pair<String, String>[] pairArr = new Pair[1];
        // The "lang" value is the toString form of the locale taken from the listener's stored
        // context, not from the clicked view.
        pairArr[0] = new Pair<>("lang", LocaleUtils3.getLocale(context1).toString());
        SubscribeRouter.openSchemeWithParams(context1, "https://www.shortvideo.example/community-guidelines/", MapUtilsKt.mutableMapOf(pairArr));
    }
}
