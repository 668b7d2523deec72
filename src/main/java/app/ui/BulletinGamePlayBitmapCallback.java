/*
 * Receives the result of loading the event game play background bitmap and applies it to a
 * BulletinEditEventGamePlayAssem. Cancel, failure and any exception thrown while applying the
 * result all end the same way: switchBackground(false, true, false) on the assem plus a verbose
 * board log. On success the callback marks the assem ready and picks a theme style from the page
 * config. It then pushes text, guide text and cursor color to the edit input ability, switches the
 * icon view, and finally sets the bitmap as the background drawable.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.ss.android.ugc.aweme.inbox.bulletin.assem.input.BulletinEditEventGamePlayAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditInputAbility;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItemEditPageConfig;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinTextStruct;
import com.ss.android.ugc.tiktok.lite.R;

public final class BulletinGamePlayBitmapCallback implements BitmapCallback {
    public final BulletinEditEventGamePlayAssem assem;
    public final BulletinItemEditPageConfig config;
    /**
     * halfIcon and fullIcon are passed unchanged as the second and third arguments to
     * switchIconView once the bitmap has loaded.
     */
    public final boolean halfIcon;
    public final boolean fullIcon;

    public BulletinGamePlayBitmapCallback(BulletinEditEventGamePlayAssem bulletinEditEventGamePlayAssem, BulletinItemEditPageConfig bulletinItemEditPageConfig, boolean z, boolean z2) {
        this.assem = bulletinEditEventGamePlayAssem;
        this.config = bulletinItemEditPageConfig;
        this.halfIcon = z;
        this.fullIcon = z2;
    }

    @Override
    public final void onCanceled() {
        this.assem.switchBackground(false, true, false);
        BulletinUtils.logBoardVerbose("event game play bitmap load cancel");
    }

    @Override
    public final void onFailed(Throwable th) {
        this.assem.switchBackground(false, true, false);
        BulletinUtils.logBoardVerbose(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("event game play bitmap load failed").append(th != null ? th.getMessage() : null)));
    }

    /**
     * Progress updates are ignored; only the final outcome changes the view.
     */
    @Override
    public final void onProgress(float f2) {
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        try {
            BulletinEditEventGamePlayAssem bulletinEditEventGamePlayAssem = this.assem;
            // These flags are set before anything else in the try block, so they stay true even
            // when a later step throws and the catch switches the background.
            bulletinEditEventGamePlayAssem.isShowingDefault = true;
            bulletinEditEventGamePlayAssem.isReadyForToggle = true;
            bulletinEditEventGamePlayAssem.getEditViewModel().readyForShowBubble = true;
            // A null front style, or any value other than the dark one, selects R.style.x4; only
            // an exact match with the dark value selects R.style.x2.
            Integer frontStyle = this.config.getFrontStyle();
            int value = BulletinFrontStyle.BULLETIN_FRONT_STYLE_DARK.getValue();
            if (frontStyle != null && frontStyle.intValue() == value) {
                bulletinEditEventGamePlayAssem.applyThemeStyle(R.style.x2);
            } else {
                bulletinEditEventGamePlayAssem.applyThemeStyle(R.style.x4);
            }
            BulletinTextStruct textStruct = this.config.getTextStruct();
            if (textStruct != null) {
                BulletinEditEventGamePlayAssem bulletinEditEventGamePlayAssem2 = this.assem;
                // Each of the three config values is applied only when it is non-null and the
                // input ability can be found in the assem's scope; a missing ability skips that
                // value silently.
                BulletinEditInputAbility bulletinEditInputAbility = (BulletinEditInputAbility) AbilityRegistry.getAbility(AbilityRegistry.getScope(bulletinEditEventGamePlayAssem2), BulletinEditInputAbility.class, null);
                if (bulletinEditInputAbility != null) {
                    bulletinEditInputAbility.setTextContent(textStruct);
                }
            }
            BulletinTextStruct guideTextStruct = this.config.getGuideTextStruct();
            if (guideTextStruct != null) {
                BulletinEditEventGamePlayAssem bulletinEditEventGamePlayAssem3 = this.assem;
                BulletinEditInputAbility bulletinEditInputAbility2 = (BulletinEditInputAbility) AbilityRegistry.getAbility(AbilityRegistry.getScope(bulletinEditEventGamePlayAssem3), BulletinEditInputAbility.class, null);
                if (bulletinEditInputAbility2 != null) {
                    bulletinEditInputAbility2.showTextPreview(guideTextStruct);
                }
            }
            String cursorColor = this.config.getCursorColor();
            if (cursorColor != null) {
                BulletinEditEventGamePlayAssem bulletinEditEventGamePlayAssem4 = this.assem;
                BulletinEditInputAbility bulletinEditInputAbility3 = (BulletinEditInputAbility) AbilityRegistry.getAbility(AbilityRegistry.getScope(bulletinEditEventGamePlayAssem4), BulletinEditInputAbility.class, null);
                if (bulletinEditInputAbility3 != null) {
                    bulletinEditInputAbility3.setCursorColor(cursorColor);
                }
            }
            this.assem.switchIconView(true, this.halfIcon, this.fullIcon);
            // readyForShowBubble was set at the top, so it is read again here after the calls in
            // between. If it was cleared, or the bitmap is null, the background is left as it is.
            if (!this.assem.getEditViewModel().readyForShowBubble || bitmap == null) {
                return;
            }
            BulletinEditEventGamePlayAssem bulletinEditEventGamePlayAssem5 = this.assem;
            Resources resources = bulletinEditEventGamePlayAssem5.getBackgroundView().getContext().getResources();
            // One drawable, built with the background view's resources, is used both as the fixed
            // drawable and as the image drawable.
            BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
            bulletinEditEventGamePlayAssem5.getBackgroundView().setFixedDrawable(bitmapDrawable);
            bulletinEditEventGamePlayAssem5.getBackgroundView().setImageDrawable(bitmapDrawable);
        } catch (Exception e2) {
            // Mirrors onFailed, with the exception's message appended to the log text.
            this.assem.switchBackground(false, true, false);
            BulletinUtils.logBoardVerbose(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("event game play bitmap load failed").append(e2.getMessage())));
        }
    }
}
