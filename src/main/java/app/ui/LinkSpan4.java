/*
 * A clickable text span whose action and look are chosen by kind, with two untyped slots that each
 * kind casts to its own types. Kind 0 reports a friends-list link click on a
 * PublishDefaultPermissionFragment and opens the friends-list privacy route. Kind 1 opens the URL
 * of a DisclosureSheet's link from a HostActivity with use_spark set. Kind 2 passes the click to
 * an anchor item's view. Kinds 1 and 2 also recolor the text from a theme attribute and drop the
 * underline.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.privacy.ui.PublishDefaultPermissionFragment;
import com.ss.android.ugc.tiktok.lite.R;

public class LinkSpan4 extends ClickableSpan {

    /**
     * Kind 0: PublishDefaultPermissionFragment; kind 1: HostActivity, also used for the color
     * lookup; kind 2: AnchorViewHolder.
     */
    public Object primary;
    /**
     * Kind 0: Context for the route; kind 1: the DisclosureSheet holding the link; kind 2: Context
     * for the color lookup.
     */
    public Object context;
    // Selects which of the span behaviours below this instance uses.
    public final int kind;

    @Override
        public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ((PublishDefaultPermissionFragment) this.primary).onFriendsListLinkClick();
                SmartRoute smartRoute = SmartRouter.buildRoute((Context) this.context, "//privacy/setting/friends_list").withParam("enter_from", "publish");
                BaseShortVideoContext videoPublishEditModel = ((PublishDefaultPermissionFragment) this.primary).getPublishViewModel().getVideoPublishEditModel();
                // enter_from is always publish, and creation_id is null when no edit model exists.
                smartRoute.withParam("creation_id", videoPublishEditModel != null ? videoPublishEditModel.getCreationId() : null).open();
                return;
            }
            case 1: {
                SmartRoute smartRoute2 = SmartRouter.buildRoute((HostActivity) this.primary, ((DisclosureSheet) this.context).linkInfo.url).withParam("use_spark", true);
                smartRoute2.open();
                return;
            }
            case 2: {
                ((AnchorViewHolder) this.primary).itemView.performClick();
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
                Integer color = ThemeAttrResolver2.resolveColor(R.attr.a0r, (HostActivity) this.primary);
                // When the attribute is unresolved, kind 1 keeps the color super set, while kind 2
                // falls back to 0, which is transparent.
                if (color != null) {
                    paint.setColor(color);
                }
                // Must follow super, which turns underlining on for ClickableSpan.
                paint.setUnderlineText(false);
                return;
            }
            case 2: {
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
                Integer color = ThemeAttrResolver2.resolveColor(R.attr.a0u, (Context) this.context);
                paint.setColor(color != null ? color : 0);
                return;
            }
            default: {
                super.updateDrawState(paint);
                return;
            }
        }
    }

    public LinkSpan4(Object obj, Object obj2, int kind) {
        super();
        this.kind = kind;
        this.primary = obj;
        this.context = obj2;
    }
}
