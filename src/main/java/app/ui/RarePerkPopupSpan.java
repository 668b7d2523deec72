/*
 * Clickable span for a perk tag on the combined perk item: a tap calls RarePerkTrackAction to
 * report the click, then shows the tag's popup content through DialogUtils2 if a fragment manager
 * is present.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.chatroom.api.PerkTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RarePerkPopupSpan extends ClickableSpan {
    public final Function0<Unit> action;
    public final FragmentManager manager;
    public final PerkTag tag;

    public RarePerkPopupSpan(RarePerkTrackAction rarePerkTrackAction, FragmentManager fragmentManager, PerkTag perkTag) {
        this.action = rarePerkTrackAction;
        this.manager = fragmentManager;
        this.tag = perkTag;
    }

    @Override
    public final void onClick(View view) {
        // Runs before the null check, so the report happens even when no popup can be shown.
        this.action.invoke();
        FragmentManager fragmentManager = this.manager;
        if (!(fragmentManager == null)) {
            DialogUtils2.show(fragmentManager, this.tag.popupContent);
        }
    }
}
