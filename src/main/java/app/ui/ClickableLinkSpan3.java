/*
 * A clickable text span whose click and draw behaviour is picked by kind, with three untyped slots
 * that each kind casts to the types it expects. Kind 0 reports a friends-list link click to a
 * PublishDefaultPermissionFragment and opens the friends-list privacy route unless the restriction
 * option blocks it. Kind 1 forwards the click to a view found from an anchor item and runs the
 * anchor's replace-sound action. Other kinds fall back to ClickableSpan. The slots must hold the
 * types the chosen kind casts to, or the cast throws ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.model.AnchorPublishStruct;
import com.ss.android.ugc.aweme.shortvideo.privacy.ui.PublishDefaultPermissionFragment;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ClickableLinkSpan3 extends ClickableSpan {

    /**
     * Kind 0: a PrivacySettingsRestrictionOption, which may be null; kind 1: an AnchorViewHolder.
     */
    public Object primary;
    /**
     * Kind 0: the PublishDefaultPermissionFragment; kind 1: the AnchorPublishStruct carrying the
     * replace-sound action.
     */
    public Object secondary;
    /**
     * Kind 0 uses it as the Context for the route; kind 1 uses it as the Context for the theme
     * color lookup.
     */
    public Object context;
    // Selects which of the span behaviours below this instance uses.
    public final int kind;

    @Override
        public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PrivacySettingsRestrictionOption localPrivacyType = (PrivacySettingsRestrictionOption) this.primary;
                if (localPrivacyType != null) {
                    // Show type 1 swallows the click; a null option counts as unrestricted and the
                    // click proceeds.
                    if (localPrivacyType.getShowType() == 1) {
                        return;
                    }
                }
                ((PublishDefaultPermissionFragment) this.secondary).onFriendsListLinkClick();
                SmartRoute smartRoute = SmartRouter.buildRoute((Context) this.context, "//privacy/setting/friends_list").withParam("enter_from", "publish");
                // The creation id is sent as null when getVideoPublishEditModel returns null.
                BaseShortVideoContext videoPublishEditModel = ((PublishDefaultPermissionFragment) this.secondary).getPublishViewModel().getVideoPublishEditModel();
                smartRoute.withParam("creation_id", videoPublishEditModel != null ? videoPublishEditModel.getCreationId() : null).open();
                return;
            }
            case 1: {
                // Searches from the root view, so the target can sit outside this item's own
                // hierarchy; a missing view is skipped.
                View view2 = ((AnchorViewHolder) this.primary).itemView.getRootView().findViewById(R.id.kwu);
                if (view2 != null) {
                    view2.performClick();
                }
                // Runs after the view click, and only when an action has been set.
                Function0<Unit> onReplaceSoundClickAction = ((AnchorPublishStruct) this.secondary).onReplaceSoundClickAction;
                if (onReplaceSoundClickAction != null) {
                    onReplaceSoundClickAction.invoke();
                }
                return;
            }
            default: {
                super.onClick(view);
                return;
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        switch (kind) {
            case 0: {
                // Leaves the paint unchanged.
                return;
            }
            case 1: {
                super.updateDrawState(paint);
                // Applied after super, because ClickableSpan turns underlining on there.
                paint.setUnderlineText(false);
                Integer color = ThemeAttrResolver2.resolveColor(R.attr.a0r, (Context) this.context);
                // An unresolved attribute gives color 0, which is fully transparent.
                paint.setColor(color != null ? color : 0);
                return;
            }
            default: {
                super.updateDrawState(paint);
                return;
            }
        }
    }

    public ClickableLinkSpan3(Object obj, Object obj2, Object obj3, int kind) {
        super();
        this.kind = kind;
        this.primary = obj;
        this.secondary = obj2;
        this.context = obj3;
    }
}
