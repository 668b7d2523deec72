/*
 * Builds the toolbar sheet config for the poll detail dialog. The config has a fixed title from a
 * string resource, is marked as not dismissible, and holds a fresh action list. That list gets a
 * navigate-up button only when the dialog's arguments name a page to go back to.
 */
package app.ui;

import android.os.BaseBundle;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.fragment.EmotePollDetailDialog;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class DetailToolbarFactory extends LambdaBase implements Function0 {
    public final EmotePollDetailDialog dialog;

    public DetailToolbarFactory(EmotePollDetailDialog emotePollDetailDialog) {
        super(0);
        this.dialog = emotePollDetailDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SheetConfig4 config = new SheetConfig4();
        EmotePollDetailDialog emotePollDetailDialog = this.dialog;
        config.setTitle(DisplayUtils3.getStringResource(R.string.v1r));
        config.dismissible = false;
        ArrayList arrayList = new ArrayList();
        emotePollDetailDialog.getClass();
        BaseBundle arguments = emotePollDetailDialog.getArguments();
        // Missing arguments pass null, and a missing key passes the "" default, to hasValue; its
        // answer decides whether the button is created.
        if (StringUtils13.hasValue(arguments != null ? arguments.getString("navigate_up_page", "") : null)) {
            MenuItem2 menuItem = emotePollDetailDialog.createButton(new DetailPollNavClickListener(emotePollDetailDialog));
            // createButton may return null, and in that case the list stays empty.
            if (menuItem != null) {
                arrayList.add(menuItem);
            }
        }
        // Actions is always a new list, possibly empty, never null.
        config.actions = arrayList;
        return config;
    }
}
