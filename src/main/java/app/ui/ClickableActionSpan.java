/*
 * Clickable text span whose click and drawing behavior is chosen by an integer kind fixed at
 * construction, with one untyped target cast to whatever that kind expects. On click, kinds 0 and
 * 1 show an info dialog through a fragment manager taken from a wallpaper edit fragment's data
 * channel, and kind 2 hands a help page to an action handler. Kinds 3 and 4 run a Runnable, kinds
 * 5 to 7 open a guideline page from a settings page, and kind 8 shows a guide sheet. Any other
 * kind does nothing on click.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.AigcWallpaperInfoDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.anchor.AigcWallpaperAnchorEditFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.guest.AigcWallpaperGuestEditFragment;
import com.bytedance.android.livesdk.viewerwishestmp.settings.ViewerWishesSettingsPageV2;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public class ClickableActionSpan extends ClickableSpan {
    public final int kind;
    /**
     * Its runtime type must match the kind: a mismatch throws ClassCastException on the first
     * click, not at construction.
     */
    public Object target;

    public ClickableActionSpan(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        FragmentManager manager;
        DataChannel channel;
        switch (this.kind) {
            case 0: {
                channel = ((AigcWallpaperAnchorEditFragment) this.target).dataChannel;
                if (channel != null) {
                    // The fragment manager is looked up in the channel under the
                    // FragmentManagerState2 key. If the channel or the manager is missing, the
                    // click does nothing.
                    manager = (FragmentManager) channel.get(FragmentManagerState2.class);
                    if (manager != null) {
                        DialogFragmentUtils.showIfNotShowing(new AigcWallpaperInfoDialog(), manager, "AigcWallpaperGuestEditFragment");
                    }
                }
                return;
            }
            case 1: {
                channel = ((AigcWallpaperGuestEditFragment) this.target).dataChannel;
                if (channel != null) {
                    manager = (FragmentManager) channel.get(FragmentManagerState2.class);
                    if (manager != null) {
                        DialogFragmentUtils.showIfNotShowing(new AigcWallpaperInfoDialog(), manager, "AigcWallpaperGuestEditFragment");
                    }
                }
                return;
            }
            case 2: {
                // The flag picks between two help pages: live-gift help when it is set,
                // sending-a-gift help otherwise. In both cases the holder's context and its lazily
                // resolved action handler service do the navigation.
                if (((LazyContextHolder) this.target).isLiveGift) {
                    ((IActionHandlerService) ((LazyContextHolder) this.target).actionHandlerLazy.getValue()).handle(((LazyContextHolder) this.target).context, "https://support.videoapp.example/en/live-gifts-wallet/videoapp-live/live-gifts-on-videoapp");
                    return;
                }
                ((IActionHandlerService) ((LazyContextHolder) this.target).actionHandlerLazy.getValue()).handle(((LazyContextHolder) this.target).context, "https://support.videoapp.example/en/live-gifts-wallet/gifts/send-a-gift-during-a-live-on-videoapp");
                return;
            }
            case 3: {
                ((Runnable) this.target).run();
                return;
            }
            case 4: {
                ((Runnable) this.target).run();
                return;
            }
            case 5: {
                Context context = ((ViewerWishesSettingsPageV2) this.target).getContext();
                // Without a context the click is dropped before the edit field is touched.
                if (context == null) {
                    return;
                }
                // Focus is cleared from the description editor before the page is opened; the view
                // parameter is reused as a local variable for this.
                view = ((ViewerWishesSettingsPageV2) this.target).descriptionEdit;
                if (view != null) {
                    view.clearFocus();
                }
                ViewerWishesWebHelper.openUrl(context, "https://www.videoapp.example/community-guidelines/en/overview");
                return;
            }
            case 6: {
                Context context = ((ViewerWishesSettingsPageV2) this.target).getContext();
                if (context == null) {
                    return;
                }
                view = ((ViewerWishesSettingsPageV2) this.target).descriptionEdit;
                if (view != null) {
                    view.clearFocus();
                }
                ViewerWishesWebHelper.openUrl(context, "https://www.videoapp.example/legal/page/global/music-terms-eea/en");
                return;
            }
            case 7: {
                Context context = ((ViewerWishesSettingsPageV2) this.target).getContext();
                if (context == null) {
                    return;
                }
                view = ((ViewerWishesSettingsPageV2) this.target).descriptionEdit;
                if (view != null) {
                    view.clearFocus();
                }
                ViewerWishesWebHelper.openUrl(context, "https://www.videoapp.example/live/creators/en-US/rules_and_guidance/live_monetization_guidelines");
                return;
            }
            case 8: {
                // The sheet comes from the broadcast service returned by ServiceLocator26. It is
                // shown on the holder's fragment manager, with the settings page given as its
                // source.
                ServiceLocator26.get(IBroadcastService.class).getRecordCommentsAndGiftsGuideSheet().show(((LiveReplyPopupHolder) this.target).fragmentManager, false, "setting_page", null);
                return;
            }
        }
    }

    @Override // android.text.style.ClickableSpan
    public final void updateDrawState(TextPaint paint) {
        // Kinds 3 to 8 return without calling super, so the paint keeps its current color and the
        // span adds no underline.
        switch (this.kind) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8: {
                return;
            }
            // Kind 2 takes the default link styling and then removes the underline.
            case 2: {
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
                return;
            }
            // Kinds 0, 1 and unknown kinds keep the full default ClickableSpan styling.
            default: {
                super.updateDrawState(paint);
            }
        }
    }
}
