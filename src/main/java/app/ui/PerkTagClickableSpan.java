/*
 * Clickable text span for a perk tag. A tap first runs the report action, then shows the tag's
 * popupContent in a popup through the given fragment manager.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.chatroom.api.PerkTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PerkTagClickableSpan extends ClickableSpan {
    public final Function0<Unit> action;
    public final FragmentManager fragmentManager;
    public final PerkTag perkTag;

    /**
     * Accepts a PerkReportAction but stores it as a plain Function0, so onClick only invokes it.
     */
    public PerkTagClickableSpan(PerkReportAction action, FragmentManager fragmentManager, PerkTag perkTag) {
        this.action = action;
        this.fragmentManager = fragmentManager;
        this.perkTag = perkTag;
    }

    @Override
    public final void onClick(View view) {
        // The action runs even when no fragment manager is available, and it must be non-null.
        this.action.invoke();
        FragmentManager manager = this.fragmentManager;
        if (manager != null) {
            // The perkTag is dereferenced here, so it must be non-null whenever a manager is
            // present.
            DialogUtils3.showPopup(manager, perkTag.popupContent);
        }
    }
}
