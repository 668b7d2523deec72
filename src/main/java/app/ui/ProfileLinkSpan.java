/*
 * A clickable text span whose `type` picks a retry action on one of four owners: refreshing an
 * effect list's view model, reloading either of two post list fragments, or retrying a repost view
 * model. For types 0 to 3 it also draws the link without an underline; other types use the base
 * behaviour.
 */
package app.ui;

import android.text.TextPaint;
import android.view.View;

import com.ss.android.ugc.aweme.upvote.detail.reposttab.RepostListAssem;
import com.ss.android.ugc.profile.business.effect.EffectProfileListFragment;
import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl;
import com.ss.android.ugc.profile.business.profile.tab.MTAwemeListFragment;

public class ProfileLinkSpan extends BaseClickableSpan {
    // Selects which click variant this instance runs.
    public final int type;
    public Object owner;

    @Override
    public final void onClick(View view) {
        // Types 1 and 2 pass the same reason string and two false flags to their refreshList.
        switch (this.type) {
            case 0:
                ((EffectProfileListFragment) this.owner).getViewModel().refresh();
                return;
            case 1:
                ((AwemeListFragmentImpl) this.owner).refreshList("fresh_click_show_error", false, false);
                return;
            case 2:
                ((MTAwemeListFragment) this.owner).refreshList("fresh_click_show_error", false, false);
                return;
            case 3:
                ((RepostListAssem) this.owner).getRepostViewModel().retry();
                return;
            default:
                super.onClick(view);
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Every handled type turns the underline off; only the default path keeps the base paint
        // styling.
        switch (this.type) {
            case 0:
                textPaint.setUnderlineText(false);
                return;
            case 1:
                textPaint.setUnderlineText(false);
                return;
            case 2:
                textPaint.setUnderlineText(false);
                return;
            case 3:
                textPaint.setUnderlineText(false);
                return;
            default:
                super.updateDrawState(textPaint);
                return;
        }
    }

    /**
     * The owner must match the class expected by `type`, or the click throws ClassCastException.
     */
    public ProfileLinkSpan(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }
}
