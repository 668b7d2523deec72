/*
 * Binds the comment input bar's views inside one container and restyles them as the keyboard state
 * changes. The constructor reads layout flags from settings once, finds the views by id, and
 * applies the hint colour, a rounded background and an accessibility delegate. updateVisibility is
 * the main entry point: it shows or hides the send button, animating it in when there is content,
 * toggles the two icon rows, applies the input-limit state, then calls updateIconMargin and
 * configureInputLines. The constraint helpers clone the container's ConstraintLayout constraints,
 * edit them and apply them back.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

import viewcompat.ViewTouchHelper;

public final class CommentInputViewHolder {

    // Current placement mode of the input bar.
    public CommentInputMode bottomMode;

    // Layout container for the input bar.
    public final ViewGroup container;

    public static final int DEFAULT_FLAGS = 0;

    // EditText for the comment input.
    public final MentionEditText3 editText;

    /**
     * Send button: view e2x in the new layout, otherwise e2y. updateVisibility shows, hides,
     * animates, enables and dims it.
     */
    public final View sendButton;

    /**
     * Gets the rounded background from applyBackground; updateIconMargin and updateAvatarArea set
     * its end margin to 14dp or 12dp.
     */
    public final View avatarArea;

    public final TuxIconView mentionIcon;
    public final TuxIconView emojiIcon;
    public final TuxIconView photoIcon;

    public final ViewGroup extraArea;

    public final SmartImageView avatarImage;

    /**
     * Main icon row, found as jlk. The constructor looks up the mention, emoji and photo icons and
     * the extra area inside it, so the constructor needs this row to be present.
     */
    public final LinearLayout iconsRow;

    /**
     * Alternate icon row; it may be absent, so every use checks it for null.
     */
    public final LinearLayout secondIconsRow;

    /**
     * Its top constraint is rewritten only when pendingFocus is true or isHidden is false.
     */
    public final ImageView signatureIcon;

    /**
     * Starts from settings. It stays mutable, like pendingFocus, and the pair gates the signature
     * icon's constraint change in updateTopConstraints.
     */
    public boolean isHidden;

    public boolean pendingFocus;

    public final boolean applyContainerBottomMargin;

    /**
     * In configureInputLines, landscape combined with hasText keeps empty input at one line, even
     * when multiLineHint would give two.
     */
    public final boolean isLandscape;

    public final boolean useNewLayout;

    /**
     * Fixed at construction. updateAvatarArea does nothing unless it is set, and
     * constrainIconToAvatar skips re-enabling the send button when it is set.
     */
    public final boolean compactMode;

    // Used in configureInputLines for the maxHeight branch.
    public final boolean useExtendedHeight;

    // Used in configureInputLines for the maxLines default branch.
    public final boolean multiLineHint;

    // Configure the input EditText's line constraints.
    public final void configureInputLines(final MentionEditText3 editText, final boolean keyboardOpen, final boolean hasText) {
        // The text is read through SensitiveTextReader with a fixed access tag. A null result is
        // treated the same as empty text.
        CharSequence text = SensitiveTextReader.getText(editText,
                new AccessTag("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lmmJgVHJdzXA2WFrRFmf6pZs/d84/J7WIIPmDL4LAhSbQUFq",
                        null));
        if (text == null || text.length() == 0) {
            // Empty input: hint mode with one or two lines.
            int lines = 1;
            // Examples: landscape with hasText gives 1 line; otherwise multiLineHint gives 2;
            // otherwise 1. updateVisibility passes its multiLine argument as hasText.
            if (this.isLandscape && hasText) {
                lines = 1;
            } else if (this.multiLineHint) {
                lines = 2;
            }
            editText.setMaxLines(lines);
            editText.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            // Non-empty input: adjust height bounds.
            editText.setHint("");
            // updateVisibility passes hideSubRows as keyboardOpen.
            if (keyboardOpen) {
                if (PublishSendFlagNew.isEnabled() == true) {
                    if (this.useExtendedHeight) {
                        // Max height is the line height times the level plus a half line,
                        // truncated, plus top and bottom padding. For example, a 40px line at
                        // level 3 gives 140px, and with 8px padding on each side, 156px.
                        int maxH = (int) (editText.getLineHeight() * (DefaultLoader.getLevel() + 0.5)) + editText.getPaddingTop();
                        int padded = maxH + editText.getPaddingBottom();
                        editText.setMaxHeight(padded);
                    } else {
                        // Same formula with a fixed 3.5 lines: a 40px line height gives 140px
                        // before padding is added.
                        int maxH = (int) (editText.getLineHeight() * 3.5) + editText.getPaddingTop();
                        int padded = maxH + editText.getPaddingBottom();
                        editText.setMaxHeight(padded);
                    }
                } else {
                    editText.setMaxLines(4);
                }
            } else if (PublishSendFlagNew.isEnabled() == true) {
                editText.setMaxLines(1);
            } else {
                editText.setMaxLines(4);
            }
        }
    }

    // Set the avatar-and-icons area margin end.
    public final void updateAvatarArea(final boolean compactMode) {
        // Only modify the layout when compact mode is active.
        if (!this.compactMode) return;

        ViewGroup.MarginLayoutParams lp = null;
        ConstraintEditor set = new ConstraintEditor();
        // When the container is not a ConstraintLayout, null is passed to the editor here and in
        // applyTo below.
        set.cloneFrom(this.container instanceof ConstraintLayout ? (ConstraintLayout) this.container : null);

        // This checks the parameter, which shadows the field of the same name. Only a false
        // argument reconnects side 7 of the edit text to the avatar area, with a 14dp margin.
        if (!compactMode) {
            int editId = this.editText.getId();
            int avatarId = this.avatarArea.getId();
            // Anchor the edit text's end to the avatar area's end.
            set.clear(editId, 7);
            set.connect(editId, 7, avatarId, 7,
                    Rounding.toInt(DimenUtils.dpToPx(14)));
        }

        // The constraints are applied even when the parameter is true and nothing was edited,
        // which rewrites the cloned constraints unchanged.
        set.applyTo(this.container instanceof ConstraintLayout
                ? (ConstraintLayout) this.container
                : null);

        // The 12dp end margin is set only when the params are MarginLayoutParams; otherwise lp
        // stays null and null is passed to ViewUtils.setLayoutParams.
        ViewGroup.LayoutParams layoutParams = this.avatarArea.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            lp = (ViewGroup.MarginLayoutParams) layoutParams;
            // In compact mode, the avatar area has a fixed end margin of 12dp.
            lp.setMarginEnd(Rounding.toInt(DimenUtils.dpToPx(12)));
        }
        ViewUtils.setLayoutParams(this.avatarArea, lp);
    }

    // Set the avatar area's end margin to 14dp or 12dp.
    public final void updateIconMargin(final boolean wideMargin) {
        // This assumes avatarArea's params are MarginLayoutParams, and the cast throws otherwise.
        // A true argument gives 14dp and false gives 12dp; updateVisibility passes isLight.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.avatarArea.getLayoutParams();
        lp.setMarginEnd(wideMargin ? Rounding.toInt(DimenUtils.dpToPx(14))
                : Rounding.toInt(DimenUtils.dpToPx(12)));
        ViewUtils.setLayoutParams(this.avatarArea, lp);
    }

    // Anchor the icons row's end to the send button's start.
    public final void constrainIconToAvatar() {
        // Nothing changes in the old layout. Note that the send button is re-enabled here only
        // outside compact mode.
        if (!this.useNewLayout) return;

        if (!this.compactMode) {
            // Make the send button fully visible and enabled.
            ViewUtils.setAlpha(this.sendButton, 1.0f);
            this.sendButton.setEnabled(true);
        }

        ViewGroup vg = this.container;
        if (vg instanceof ConstraintLayout) {
            ConstraintEditor set = new ConstraintEditor();
            set.cloneFrom((ConstraintLayout) vg);

            // The icon row is reconnected to the send button's side 6 with a 6dp margin. The
            // constraints are still applied when the row is null.
            if (this.iconsRow != null) {
                int iconsId = this.iconsRow.getId();
                set.clear(iconsId, 7);
                set.connect(iconsId, 7, this.sendButton.getId(), 6,
                        Rounding.toInt(DimenUtils.dpToPx(6)));
            }

            set.applyTo((ConstraintLayout) vg);
        }
    }

    // Apply a background drawable to the avatar area.
    public final void applyBackground(final float radius) {
        // The colour comes from theme attribute bq, resolved against the avatar area's context;
        // the constructor calls this with a 22dp radius.
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.cornerRadius = radius;
        builder.colorAttr = R.attr.bq;
        avatarArea.setBackground(builder.build(this.avatarArea.getContext()));
    }

    // Update top constraints for avatar and signature icon.
    public final void updateTopConstraints() {
        if (!this.useNewLayout) return;

        ViewGroup vg = this.container;
        if (!(vg instanceof ConstraintLayout)) return;

        ConstraintLayout layout = (ConstraintLayout) vg;
        ConstraintEditor set = new ConstraintEditor();
        set.cloneFrom(layout);

        // Avatar top constraint
        if (this.avatarImage != null) {
            int id = this.avatarImage.getId();
            // Each affected view has side 4 cleared and side 3 connected to id 0 with a 13dp
            // margin.
            set.clear(id, 4);
            set.connect(id, 3, 0, 3,
                    Rounding.toInt(DimenUtils.dpToPx(13)));
        }

        // Signature icon top constraint
        if (this.pendingFocus || !this.isHidden) {
            if (this.signatureIcon != null) {
                int id = this.signatureIcon.getId();
                set.clear(id, 4);
                set.connect(id, 3, 0, 3,
                        Rounding.toInt(DimenUtils.dpToPx(13)));
            }
        }

        set.applyTo(layout);
    }

    /**
     * Refreshes the whole bar from the keyboard state in a fixed order: send button and icon rows
     * first, then the input-limit override, then the avatar margin via isLight, then the line
     * limits. The line limits get hideSubRows as keyboardOpen and multiLine as hasText. A true
     * hideSubRows leaves both icon rows untouched.
     */
    public final void updateVisibility(final boolean showSend, final boolean hasContent,
                                       final boolean isLight, final boolean hideSubRows,
                                       final boolean isFull, final boolean isHighlight,
                                       final boolean tapDisabled, final boolean multiLine) {
        if (showSend) {
            ViewUtils.setVisibility(0, this.sendButton);
            ViewUtils.setAlpha(this.sendButton, 1.0f);
            this.sendButton.setEnabled(true);

            // The entry animation plays only when there is content. The new layout scales for
            // 150ms with the standard interpolator; the old layout scales and fades for 250ms.
            if (hasContent) {
                AnimatorSet animator = new AnimatorSet();
                if (this.useNewLayout) {
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.sendButton, View.SCALE_X, 0.0f, 1.0f).setDuration(150L);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.sendButton, View.SCALE_Y, 0.0f, 1.0f).setDuration(150L);

                    animator.setInterpolator(InterpolatorFactory3.standard());
                    animator.playTogether(scaleX, scaleY);
                } else {
                    ValueAnimator scaleX = ObjectAnimator.ofFloat(this.sendButton, View.SCALE_X, 0.0f, 1.0f).setDuration(250L);
                    ValueAnimator scaleY = ObjectAnimator.ofFloat(this.sendButton, View.SCALE_Y, 0.0f, 1.0f).setDuration(250L);
                    ValueAnimator fadeIn = ObjectAnimator.ofFloat(this.sendButton, View.ALPHA, 0.0f, 1.0f).setDuration(250L);

                    scaleX.setInterpolator(new ScaleInterpolator());
                    scaleY.setInterpolator(new ScaleInterpolator());
                    fadeIn.setInterpolator(new FadeInterpolator());
                    animator.playTogether(scaleX, scaleY, fadeIn);
                }
                animator.start();
            }

            if (this.useNewLayout && !hideSubRows) {
                ViewUtils.applyVisibility(8, this.iconsRow);
            }

            // The rules run in sequence and later ones override earlier ones; with isFull, both
            // rows end up gone (8) while the send button shows.
            if (isFull && !hideSubRows) {
                LinearLayout row = this.iconsRow;
                ViewUtils.applyVisibility(8, row);
                LinearLayout secondRow = this.secondIconsRow;
                if (secondRow != null) {
                    ViewUtils.applyVisibility(8, secondRow);
                }
            }

            // The threshold is read from config on each call; only a positive value enables the
            // highlight rule.
            if (((Number) SwipeThresholdConfig.threshold.getValue()).intValue() > 0 && isHighlight && !hideSubRows) {
                LinearLayout row = this.iconsRow;
                ViewUtils.applyVisibility(8, row);
                LinearLayout secondRow = this.secondIconsRow;
                if (secondRow != null) {
                    ViewUtils.applyVisibility(8, secondRow);
                }
            }
        } else {
            // Example with the send button hidden, the new layout, isFull and isHighlight, and a
            // threshold of 5: the icon row is shown, then hidden, then shown again, and the second
            // row ends up gone.
            ViewUtils.setVisibility(8, this.sendButton);

            if (this.useNewLayout && !hideSubRows) {
                ViewUtils.applyVisibility(0, this.iconsRow);
            }

            if (isFull && !hideSubRows) {
                ViewUtils.applyVisibility(8, this.iconsRow);
                LinearLayout secondRow = this.secondIconsRow;
                if (secondRow != null) {
                    ViewUtils.applyVisibility(0, secondRow);
                }
            }

            if (((Number) SwipeThresholdConfig.threshold.getValue()).intValue() > 0) {
                if (isHighlight && !hideSubRows) {
                    LinearLayout row = this.iconsRow;
                    ViewUtils.applyVisibility(0, row);
                    LinearLayout secondRow = this.secondIconsRow;
                    if (secondRow != null) {
                        ViewUtils.applyVisibility(8, secondRow);
                    }
                } else if (this.bottomMode == CommentInputMode.DETAIL_BOTTOM && !hideSubRows) {
                    ViewUtils.applyVisibility(8, this.iconsRow);
                    LinearLayout secondRow = this.secondIconsRow;
                    if (secondRow != null) {
                        ViewUtils.applyVisibility(0, secondRow);
                    }
                }
            }
        }

        // When the limit is enabled, this overrides the enabled state and alpha set above: a
        // disabled tap gives a disabled button at 0.4 alpha.
        if (InputLimitHelper.isEnabled()) {
            // This compares the enabled flag as it stands before this block with tapDisabled; the
            // redraw below depends only on that comparison.
            boolean enabledChanged = this.sendButton.isEnabled() != tapDisabled;
            if (tapDisabled) {
                this.sendButton.setEnabled(false);
                ViewUtils.setAlpha(this.sendButton, 0.4f);
            } else {
                this.sendButton.setEnabled(true);
                ViewUtils.setAlpha(this.sendButton, 1.0f);
            }

            if (enabledChanged) {
                this.sendButton.invalidate();
                this.sendButton.requestLayout();
            }
        }

        // Adjust the avatar area's end margin.
        updateIconMargin(isLight);
        // Update the line-layout for the EditText.
        configureInputLines(editText, hideSubRows, multiLine);
    }

    /**
     * Settings are read once here and fixed for this holder's lifetime, except isHidden, which
     * stays mutable.
     */
    public CommentInputViewHolder(final ViewGroup container, final boolean hasIconSetting) {
        this.container = container;
        this.useNewLayout = CommentSettingFlags.isNewLayout(hasIconSetting);
        // True only without the icon setting and when the input style's lowest bit is set. For
        // example, style 3 gives true and style 2 gives false.
        this.multiLineHint = !hasIconSetting && (CommentSettingFlags.getInputStyle() & 1) == 1;
        this.compactMode = CommentSettingFlags.isCompactMode(hasIconSetting);
        this.useExtendedHeight = CommentSettingFlags.isExtendedHeight(hasIconSetting);
        this.isHidden = CommentSettingFlags.isHidden(hasIconSetting);
        this.applyContainerBottomMargin = CommentInputConfig.bottomMarginEnabled;
        this.isLandscape = LandscapeMode.isEnabled();

        MentionEditText3 edit = (MentionEditText3) container.findViewById(R.id.e07);
        this.editText = edit;

        // Which id is used for the send button depends on useNewLayout, so the flag must be
        // computed before this lookup.
        View avatar = this.useNewLayout ? container.findViewById(R.id.e2x) : container.findViewById(R.id.e2y);
        this.sendButton = avatar;

        this.signatureIcon = (ImageView) container.findViewById(R.id.sig);
        this.avatarImage = (SmartImageView) container.findViewById(R.id.dz8);
        LinearLayout icons = (LinearLayout) container.findViewById(R.id.jlk);
        this.iconsRow = icons;
        LinearLayout secondRow = (LinearLayout) container.findViewById(R.id.glc);
        this.secondIconsRow = secondRow;
        this.avatarArea = container.findViewById(R.id.ls_);

        // Find the mention icon.
        icons.findViewById(R.id.lht);
        TuxIconView mentionIcon = (TuxIconView) icons.findViewById(R.id.ktd);
        this.mentionIcon = mentionIcon;

        // Find the emoji icon.
        TuxIconView emojiIcon = (TuxIconView) icons.findViewById(R.id.l09);
        this.emojiIcon = emojiIcon;

        // Find the photo icon.
        icons.findViewById(R.id.l5h);
        TuxIconView photoIcon = (TuxIconView) icons.findViewById(R.id.l2y);
        this.photoIcon = photoIcon;

        // Find the extra container.
        this.extraArea = (ViewGroup) icons.findViewById(R.id.jze);

        // Starts in DEFAULT; updateVisibility compares this against DETAIL_BOTTOM.
        this.bottomMode = CommentInputMode.DEFAULT;

        // The hint colour is applied only when the theme attribute resolves to a colour.
        Integer hintColor = ThemeAttrs.resolveColor(R.attr.a0z, edit.getContext());
        if (hintColor != null) {
            edit.setHintTextColor(hintColor.intValue());
        }

        this.applyBackground(DimenUtils.dpToPx(22));

        View extraAreaView = extraArea;
        if (extraAreaView != null) {
            // The delegate is attached only when the extra area was found in the icon row.
            ViewTouchHelper.setAccessibilityDelegate(extraAreaView, new AccessibilityDelegates(3));
        }
    }
}
