/*
 * Drives which views of a combo gift tray section are shown as its animations run, reading all
 * state from the shared GiftTrayComboSection it wraps. When the entry animation starts, it hides
 * the gift image and both count views for messages that pass the hide check. It also hides the
 * counts whenever the gift manager returns a frequency-limit option for the gift id. onComboUpdate
 * measures the formatted count text and caps the description width so the sender anchor, fixed
 * padding and count fit on screen. onAnimationEnd and update bring the views back under the same
 * frequency-limit rule, and update then starts the combo animation.
 */
package app.ui;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class ComboGiftAnimationListener implements TrayAnimationController {

    /**
     * Every callback reads and toggles this one section's views, gift record, channel, style and
     * listener, so anything the section changes shows up here.
     */
    public final GiftTrayComboSection section;

    public ComboGiftAnimationListener(GiftTrayComboSection section) {
        this.section = section;
    }

    @Override
    public final void onEntryAnimationStart() {
        // In the multi-host small style the gift image is made visible again straight away, so
        // only the two count views stay hidden.
        if (GiftMessageChecks.shouldHideComboViews(this.section.giftRecord, this.section.channel)) {
            LiveUtilsKt.setInvisible(this.section.giftImageView);
            LiveUtilsKt.setGone(this.section.comboCountView);
            LiveUtilsKt.setGone(this.section.trayCountView);
            if (GiftNotifyUtils.isMultiHostSmall(this.section.style)) {
                LiveUtilsKt.setVisible(this.section.giftImageView);
            }
        }
        GiftPanelManager inst = GiftManager.inst();
        GiftMessage giftMessage = this.section.giftRecord;
        // giftId stays null when there is no gift record, and null is what the frequency-limit
        // lookup then receives.
        Long giftId = null;
        if (giftMessage != null) {
            giftId = Long.valueOf(giftMessage.giftId);
        }
        // This runs after the hide check, so a gift with a frequency-limit option never shows
        // counts, whatever that check decided.
        if (inst.getFreqLimitOption(giftId) != null) {
            LiveUtilsKt.setGone(this.section.trayCountView);
            LiveUtilsKt.setGone(this.section.comboCountView);
        }
        // The divider is gone (no layout space) when the manager says to hide it, otherwise
        // invisible, keeping its slot so onAnimationEnd can show it without a relayout.
        if (this.section.dividerView != null) {
            if (CombGiftManager.shouldHideDivider(this.section.giftRecord)) {
                LiveUtilsKt.setGone(this.section.dividerView);
            } else {
                LiveUtilsKt.setInvisible(this.section.dividerView);
            }
        }
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void onComboUpdate(boolean animated, CriticalStrikeInfo criticalStrikeInfo) {
        // Without critical-strike info nothing changes, and the gift image stays as the entry
        // animation left it.
        if (criticalStrikeInfo != null) {
            long count = criticalStrikeInfo.count;
            // Text size is updated only for counts above 1, and only when there is a gift record.
            if (count > 1) {
                GiftMessage giftMessage = this.section.giftRecord;
                if (giftMessage != null) {
                    this.section.updateTextSize(giftMessage, true);
                }
            }
            // textWidth stays 0 when the listener, combo section, count view or paint is missing,
            // and then the whole width check below is skipped.
            float textWidth = 0.0f;
            if (this.section.listener != null) {
                TrayHost comboSection = this.section.listener.getComboSection();
                if (comboSection != null) {
                    TextView countView = comboSection.getComboCountView();
                    if (countView != null) {
                        Paint paint = countView.getPaint();
                        if (paint != null) {
                            textWidth = paint.measureText(DisplayUtils.getStringFormatted(R.string.nf4, Long.valueOf(count)));
                        }
                    }
                }
            }
            if (textWidth != 0.0f) {
                int anchorWidth = 0;
                if (this.section.listener != null) {
                    TrayAnchorProvider senderSection = this.section.listener.getSenderSection();
                    if (senderSection != null) {
                        View anchorView = senderSection.getAnchorView();
                        if (anchorView != null) {
                            anchorWidth = anchorView.getMeasuredWidth();
                        }
                    }
                }
                // Each dp value is truncated to int on its own before the sum. With anchor 200 px,
                // density 2 (48 and 72 px) and text 60 px, the tray is 380 px wide.
                float trayWidth = anchorWidth + ((int) DisplayUtils.dip2Px(24.0f)) + ((int) DisplayUtils.dip2Px(36.0f)) + textWidth;
                GiftTrayLogger.info("LiveGiftTrayComboGiftSection", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("gift tray width over screen giftTrayViewWidth = ").append(trayWidth)));
                // Shrink the description so the tray fits within the screen width.
                if (!(trayWidth < DisplayUtils.getScreenWidth())) {
                    GiftTrayLogger.info("LiveGiftTrayComboGiftSection", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("gift tray width over screen giftTrayViewWidth = ").append(trayWidth)));
                    if (this.section.trayDescView != null) {
                        // The 86 dp cap shrinks by the overflow. On a 360 px screen a 380 px tray
                        // is 20 px over, so at density 2 the max width becomes 172 − 20 = 152 px.
                        this.section.trayDescView.setMaxWidth(((int) DisplayUtils.dip2Px(86.0f)) - ((int) (trayWidth - DisplayUtils.getScreenWidth())));
                    }
                }
            }
            // The gift image is shown at the end of every update that carries strike info, even
            // when no resize happened.
            LiveUtilsKt.setVisible(this.section.giftImageView);
        }
    }

    @Override
    public final void onAnimationEnd(boolean showGiftImage) {
        // Counts are restored only when the divider is not hidden by rule and the divider view
        // exists. Otherwise they keep whatever onEntryAnimationStart set.
        if (!CombGiftManager.shouldHideDivider(this.section.giftRecord)) {
            View view = this.section.dividerView;
            if (view != null) {
                LiveUtilsKt.setVisible(view);
                GiftPanelManager inst = GiftManager.inst();
                GiftMessage giftMessage = this.section.giftRecord;
                Long giftId = null;
                if (giftMessage != null) {
                    giftId = Long.valueOf(giftMessage.giftId);
                }
                if (inst.getFreqLimitOption(giftId) == null) {
                    LiveUtilsKt.setVisible(this.section.trayCountView);
                    LiveUtilsKt.setVisible(this.section.comboCountView);
                } else {
                    LiveUtilsKt.setGone(this.section.trayCountView);
                    LiveUtilsKt.setGone(this.section.comboCountView);
                }
            }
        }
        // showGiftImage only has an effect in the multi-host small style.
        if (showGiftImage) {
            if (GiftNotifyUtils.isMultiHostSmall(this.section.style)) {
                LiveUtilsKt.setVisible(this.section.giftImageView);
            }
        }
    }

    @Override
    public final void update(boolean hasRightTag, boolean showGiftImage, boolean skipGiftImage) {
        // Without a divider view this returns before startComboAnimation, so no combo animation
        // runs.
        if (this.section.dividerView == null) {
            return;
        }
        if (!hasRightTag) {
            GiftTrayLogger.info("LiveGiftTrayComboGiftSection", "entryAnimationEnd no right tag");
        } else if (GiftNotifyUtils.isMultiHostSmall(this.section.style)) {
            GiftTrayLogger.debug("LiveGiftTrayComboGiftSection", "entryAnimationEnd shouldDisableRightTagAnimation");
            LiveUtilsKt.setVisible(this.section.comboCountView);
            LiveUtilsKt.setVisible(this.section.trayCountView);
            LiveUtilsKt.setVisible(this.section.giftImageView);
            GiftPanelManager inst = GiftManager.inst();
            GiftMessage giftMessage = this.section.giftRecord;
            Long giftId = null;
            if (giftMessage != null) {
                giftId = Long.valueOf(giftMessage.giftId);
            }
            if (inst.getFreqLimitOption(giftId) != null) {
                LiveUtilsKt.setGone(this.section.trayCountView);
                LiveUtilsKt.setGone(this.section.comboCountView);
            }
        } else {
            GiftTrayLogger.debug("LiveGiftTrayComboGiftSection", "entryAnimationEnd showRightTagInMediumTrayWithAnimation firstGift");
            // In other styles the image is shown only when showGiftImage is set and skipGiftImage
            // is not.
            if (!skipGiftImage && showGiftImage) {
                LiveUtilsKt.setVisible(this.section.giftImageView);
            }
        }
        // Reached on every path that passed the divider check, including when there is no right
        // tag.
        this.section.startComboAnimation();
    }
}
