/*
 * Clickable span for a perk tag: a tap runs the RarePerkDetailAction report first, then shows the
 * tag's popup content through DialogUtils2 if a fragment manager is available.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.chatroom.api.PerkTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PerkPopupSpan extends ClickableSpan {
    public final Function0<Unit> action;
    public final FragmentManager manager;
    public final PerkTag tag;

    public PerkPopupSpan(RarePerkDetailAction action, FragmentManager manager, PerkTag tag) {
        this.action = action;
        this.manager = manager;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        // Reporting does not depend on the manager; with a null manager, only the report happens.
        this.action.invoke();
        FragmentManager fragmentManager = this.manager;
        if (!(fragmentManager == null)) {
            DialogUtils2.show(fragmentManager, this.tag.popupContent);
        }
    }
}
