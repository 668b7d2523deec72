/*
 * A settings row that shows the post's privacy permission as a title, label, subtitle and left
 * icon, and passes clicks on to registered listeners. setPermission, setAdvPromotable and
 * setNotice store their value and redraw through refreshPermissionUi, while setImageMode and
 * setLoading only store theirs, so those show on the next redraw. Two experiment flags read once
 * in the constructor decide whether the permission text goes in the title, with the accessory text
 * hidden, or in the label, and whether it is colored with the R.attr.zd theme color. Icons set
 * before setIconEnableColor get a fallback tint and are kept in pendingIconRes so that call can
 * apply them again.
 */
package app.ui;

import Y.ACListenerS115S0200000_15;
import Y.AObjectS62S0000000_15;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaBuilder;
import com.ss.android.ugc.aweme.creative.model.CMPreviewInfo;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import listeners.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class PublishPrivacyEntranceView extends SettingItemView implements View.OnClickListener, CellActions {
    /**
     * Created on the first setListener call; null until then, which onClick treats as empty.
     */
    private ArrayList<View.OnClickListener> clickListeners;
    private boolean advPromotable;
    private boolean imageMode;
    private boolean loading;
    /**
     * Stays -1 until setPermission runs; refreshPermissionUi then shows the R.string.q9a label
     * unless ad-promotable.
     */
    private int permission = -1;
    /**
     * Both flags are true only when their experiment value equals 1; being final, they are fixed
     * for the life of this view.
     */
    private final boolean privacyGrammarEnabled;
    private final boolean privacyTextHighlightEnabled;
    private CMPreviewInfo previewInfo;
    private boolean notice;
    /**
     * Icon applied before setIconEnableColor and re-applied by it; 0 means none is pending.
     */
    private int pendingIconRes;
    private boolean iconColorEnabled;
    private boolean isCurrentUserOwner;

    /**
     * Every grammar-enabled branch of refreshPermissionUi calls this after setting the title,
     * except for permissions 4 and -1.
     */
    public final void hideAccessoryText() {
        AccessoryBuilder accessory = (AccessoryBuilder) this.textCell.getAccessory();
        accessory.setAccessoryText("");
    }

    public int getPermission() {
        return this.permission;
    }

    /**
     * The constructor chooses title and label by owner status but does not call
     * refreshPermissionUi, so permission text and icons first appear after a refreshing setter
     * runs.
     */
    public PublishPrivacyEntranceView(Context context) {
        super(context, null);
        boolean grammarEnabled;
        if (ExperimentManager.getInstance().getIntValue(31744, 0, "studio_creation_post_privacy_grammar", true) == 1) {
            grammarEnabled = true;
        } else {
            grammarEnabled = false;
        }
        this.privacyGrammarEnabled = grammarEnabled;
        this.privacyTextHighlightEnabled = ExperimentManager.getInstance().getIntValue(31744, 0, "studio_creation_post_privacy_text", true) == 1;
        this.previewInfo = null;
        this.notice = true;
        this.pendingIconRes = 0;
        this.iconColorEnabled = false;
        // With no current user isCurrentUserOwner stays false and the non-owner strings are used.
        User currentUser = ServiceLocator.getInstance().getAccountService().getCurrentUser();
        if (currentUser != null) {
            this.isCurrentUserOwner = currentUser.isOwner();
        }
        setLeftTuxIcon(R.raw.icon_unlock);
        if (grammarEnabled) {
            setTitle(this.isCurrentUserOwner ? R.string.q8z : R.string.q8y);
        } else {
            setTitle(this.imageMode ? R.string.q9f : R.string.u2w);
            if (this.isCurrentUserOwner) {
                setLabelText((int) R.string.qov);
            } else {
                setLabelText((int) R.string.d7_);
            }
        }
        // Clicks pass through TrackingClickListener, then ClickListenerWrapper when
        // ClickWrapConfig.ENABLED, and end in onClick.
        View.OnClickListener clickListenerVar = ClickWrapConfig.ENABLED ? new ClickListenerWrapper(this) : this;
        TrackingClickListener trackingListener = new TrackingClickListener(clickListenerVar);
        if (OfflineModeHolder.INSTANCE.isOffline()) {
            ViewInjector.INSTANCE.injectViewListener(this);
        }
        setOnClickListener(trackingListener);
        if (PublishGate.isEnabled()) {
            KevaBuilder.getInstance().setContext(context);
        }
    }

    private void setShowArrow(Boolean show) {
        AccessoryBuilder accessory = (AccessoryBuilder) this.textCell.getAccessory();
        accessory.setAccessoryArrow(show);
    }

    @Override
    public final void setListener(ACListenerS115S0200000_15 aCListenerS115S0200000_15) {
        // Listeners run in the order added; adding the same one twice calls it twice per click.
        if (this.clickListeners == null) {
            this.clickListeners = new ArrayList<>();
        }
        this.clickListeners.add(aCListenerS115S0200000_15);
    }

    @Override
    public final void showPermissionHighlight(boolean show) {
        // Shown at most once: the stored flag is cleared before the background and subtitle are
        // applied, so later calls stop at the flag check; show false does nothing and does not
        // undo an earlier highlight.
        if (show) {
            if (HighlightGate.isEnabled()) {
                Keva keva = PreferenceStore.KEVA;
                if (!keva.getBoolean("IS_FIRST_TIME_CREATION_SUBS_PERMISSION_HIGHLIGHT", true)) {
                    return;
                }
                // In image mode with ImageModeGate on, the flag stays set, so the highlight can
                // still appear later outside image mode.
                if (ImageModeGate.isEnabled() && this.imageMode) {
                    return;
                }
                keva.storeBoolean("IS_FIRST_TIME_CREATION_SUBS_PERMISSION_HIGHLIGHT", false);
                PrivacyEntranceUtils.applyBackground(this.rootView);
                setSubtitle(getContext().getString(R.string.g18));
            }
        }
    }

    @Override
    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Redraws title, label, subtitle and icon for permission i. Example: not ad-promotable, i = 1,
     * notice false and grammar on give highlight false, so setColoredTitle falls back to
     * setTitle(R.string.q91), the label is hidden and the lock icon takes the normal pending-tint
     * path.
     */
    public final void refreshPermissionUi(int i) {
        setTitle(this.imageMode ? R.string.q9f : R.string.u2w);
        // Permission 4 keeps its subtitle, which setCmPreviewInfo rebuilds below.
        if (PublishGate.isEnabled() && i != 4) {
            setSubtitle("");
        }
        // When ad-promotable, every nonzero permission shows the advertisement text and icon; 0
        // falls through to the block at the end.
        if (this.advPromotable) {
            if (i != 0) {
                if (privacyGrammarEnabled) {
                    setColoredTitle(R.string.lic, privacyTextHighlightEnabled);
                    hideAccessoryText();
                }
                else {
                    showColoredLabel(R.string.lic, privacyTextHighlightEnabled);
                }
                setIconWithTint(R.raw.icon_advertisement_fill, privacyTextHighlightEnabled);
                return;
            }
        } else {
            // -1 only sets the label and returns, leaving the icon unchanged.
            if (i == -1) {
                setLabelText(R.string.q9a);
                return;
            }
            if (i != 0) {
                if (i == 1) {
                    // Only this branch also depends on notice, so setNotice(false) removes the
                    // highlight for permission 1 alone.
                    boolean highlight = privacyTextHighlightEnabled && this.notice;
                    if (privacyGrammarEnabled) {
                        setColoredTitle(R.string.q91, highlight);
                        hideAccessoryText();
                    }
                    else {
                        showColoredLabel(R.string.f_2, highlight);
                    }
                    setIconWithTint(R.raw.icon_lock_small, highlight);
                    return;
                }
                if (i == 4) {
                    if (privacyGrammarEnabled) {
                        setColoredTitle(R.string.t87, privacyTextHighlightEnabled);
                    }
                    else {
                        showColoredLabel(R.string.t86, privacyTextHighlightEnabled);
                    }
                    setIconWithTint(R.raw.icon_star_ring, privacyTextHighlightEnabled);
                    if (PublishGate.isEnabled()) {
                        // Callers in this class pass this.permission, so the permission 4 guard in
                        // setCmPreviewInfo passes and the subtitle is rebuilt from the stored
                        // preview info.
                        setCmPreviewInfo(this.previewInfo);
                        return;
                    }
                    return;
                }
                // Any other nonzero value, such as 2 or 3, gets the R.string.q90 or R.string.j77
                // text and the two-arrow icon.
                if (privacyGrammarEnabled) {
                    setColoredTitle(R.string.q90, privacyTextHighlightEnabled);
                    hideAccessoryText();
                }
                else {
                    showColoredLabel(R.string.j77, privacyTextHighlightEnabled);
                }
                setIconWithTint(R.raw.icon_person_arrow_left_right, privacyTextHighlightEnabled);
                return;
            }
        }
        // Reached only for permission 0, whether ad-promotable or not.
        if (isCurrentUserOwner) {
            if (privacyGrammarEnabled) {
                setTitle(R.string.q8z);
                hideAccessoryText();
            }
            else {
                setLabelText(R.string.qov);
            }
        }
        else if (privacyGrammarEnabled) {
            setTitle(R.string.q8y);
            hideAccessoryText();
        }
        else {
            setLabelText(R.string.d7_);
        }
        int iconRes;
        // icon_person_arrow_left needs both owner status and PersonIconGate; every other case gets
        // the earth icon.
        if (isCurrentUserOwner) {
            if (PersonIconGate.isEnabled()) {
                iconRes = R.raw.icon_person_arrow_left;
            } else {
                iconRes = R.raw.icon_earth_w;
            }
        } else {
            iconRes = R.raw.icon_earth_w;
        }
        setLeftTuxIcon(iconRes);
        // Loading overrides the texts just set and hides the label (8 is View.GONE) and the arrow,
        // but only on this permission 0 path.
        if (loading) {
            setLabelTextVisibility(8);
            setTitle((int) R.string.fii);
            setSubtitle((int) R.string.fih);
            setShowArrow(Boolean.valueOf(false));
            return;
        }
    }

    /**
     * Stores the value, then redraws with the current permission; setAdvPromotable does the same.
     */
    @Override
    public final void setNotice(boolean notice) {
        this.notice = notice;
        refreshPermissionUi(this.permission);
    }

    @Override
    public final void onClick(View view) {
        BeautyEventLogger.logEvent("click_publish_setting_entrance");
        // When this experiment value ANDed with 4 is nonzero, the badge is cleared only if shown;
        // otherwise it is cleared on every click.
        if ((ExperimentManager.getInstance().getIntValue(31744, 0, "creative_tools_publish_first_frame_opt", true) & 4) != 0) {
            if (this.textCell.getShowAlertBadge()) {
                this.textCell.setShowAlertBadge(false);
            }
        } else {
            this.textCell.setShowAlertBadge(false);
        }
        // The draw callback is scheduled only when at least one listener ran.
        if (!ListUtils.isEmpty(this.clickListeners)) {
            for (View.OnClickListener listener : this.clickListeners) {
                listener.onClick(view);
            }
            ViewDrawHelper.runOnFirstDraw(view, new AObjectS62S0000000_15(2));
        }
    }

    @Override
    public void setAdvPromotable(boolean advPromotable) {
        this.advPromotable = advPromotable;
        refreshPermissionUi(this.permission);
    }

    @Override
    public void setCmPreviewInfo(CMPreviewInfo previewInfo) {
        // Calls made while permission is not 4 are ignored and leave previewInfo unchanged.
        if (this.permission != 4) {
            return;
        }
        this.previewInfo = previewInfo;
        if (previewInfo == null) {
            setSubtitle("");
        } else if (this.imageMode) {
            setSubtitle("");
        } else {
            String subtitle;
            ValueTriple triple = TimeUtils.splitTime(false, TimeUtils.millisToSecondsLong(previewInfo.previewDurationTimeInMs));
            String second = (String) triple.getSecond();
            // A non-empty second part uses R.string.g16 with both parts; an empty one uses
            // R.string.g17 with the third part only.
            if (!second.isEmpty()) {
                subtitle = getContext().getString(R.string.g16, new Object[]{triple.getSecond(), triple.getThird()});
            } else {
                subtitle = getContext().getString(R.string.g17, new Object[]{triple.getThird()});
            }
            setSubtitle(subtitle);
        }
    }

    /**
     * iconColorEnabled is already true when the pending icon is applied again, so it is drawn
     * without the fallback tint and not stored as pending a second time.
     */
    @Override
    public void setIconEnableColor(int i) {
        this.textCell.setIconEnableColor(i);
        this.iconColorEnabled = true;
        int pending = this.pendingIconRes;
        if (pending != 0) {
            setLeftTuxIcon(pending);
            this.pendingIconRes = 0;
        }
    }

    /**
     * Stored only; the title changes on the next refreshPermissionUi call.
     */
    @Override
    public void setImageMode(boolean imageMode) {
        this.imageMode = imageMode;
    }

    @Override
    public void setLeftTuxIcon(int resId) {
        IconDrawableBuilder drawableBuilder = new IconDrawableBuilder();
        drawableBuilder.iconRes = resId;
        if (!this.iconColorEnabled) {
            // Remember the icon so it can be re-applied once the enable color is set
            this.pendingIconRes = resId;
            // R.attr.a0r is the tint used until setIconEnableColor has been called.
            drawableBuilder.tintAttr = R.attr.a0r;
        }
        this.textCell.setIcon(drawableBuilder);
        IAVPublishPageUIRefactorService iAVPublishPageUIRefactorService = PluggableExtentionKt.pluggableSpi(IAVPublishPageUIRefactorService.class);
        if (iAVPublishPageUIRefactorService != null && iAVPublishPageUIRefactorService.enableRefactorPublishUI()) {
            DpConverter.convert(18.0f);
            DpConverter.convert(18.0f);
        }
    }

    @Override
    public void setPermission(int value) {
        this.permission = value;
        refreshPermissionUi(value);
    }

    @Override
    public void setTitle(int resId) {
        // titleText is updated even when textCell is null; the styled title reaches the cell only
        // when it exists.
        String title = this.titleText = getContext().getString(resId);
        CellView cell = this.textCell;
        if (cell != null) {
            SpannableText ex = new SpannableText(title);
            ex.applyStyle(42);
            cell.setTitle(ex);
        }
    }

    /**
     * With z true the label is rebuilt from resource i with a full-length R.attr.zd color span
     * (flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE); an unresolved color leaves plain text and a failing
     * setSpan is ignored. With z false it is a plain setLabelText.
     */
    public final void showColoredLabel(int i, boolean z) {
        if (z) {
            this.labelText = getContext().getString(i);
            SpannableString label = new SpannableText(this.labelText);
            if (ThemeAttrResolver.resolveColor(R.attr.zd, getContext()) != null) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ThemeAttrResolver.resolveColor(R.attr.zd, getContext()).intValue());
                int length = this.labelText.length();
                try {
                    label.setSpan(foregroundColorSpan, 0, length, 33);
                } catch (Throwable unused) {
                }
            }
            AccessoryBuilder accessory = (AccessoryBuilder) this.textCell.getAccessory();
            accessory.setAccessoryText(label);
            return;
        }
        setLabelText(i);
    }

    /**
     * Tinted with R.attr.zd only when highlighting and the grammar flag are both on; clearing
     * pendingIconRes keeps a later setIconEnableColor from replacing this icon.
     */
    public final void setIconWithTint(int i, boolean z) {
        if (!z || !privacyGrammarEnabled) {
            setLeftTuxIcon(i);
            return;
        }
        // This path sets its own tint, so no earlier icon is left pending.
        this.pendingIconRes = 0;
        IconDrawableBuilder drawableBuilder = new IconDrawableBuilder();
        drawableBuilder.iconRes = i;
        drawableBuilder.tintAttr = R.attr.zd;
        this.textCell.setIcon(drawableBuilder);
        IAVPublishPageUIRefactorService iAVPublishPageUIRefactorService = PluggableExtentionKt.pluggableSpi(IAVPublishPageUIRefactorService.class);
        if (iAVPublishPageUIRefactorService != null && iAVPublishPageUIRefactorService.enableRefactorPublishUI()) {
            DpConverter.convert(18.0f);
            DpConverter.convert(18.0f);
        }
    }

    /**
     * Same coloring as showColoredLabel but applied to the title, with the same style 42 as
     * setTitle; z false falls back to setTitle.
     */
    public final void setColoredTitle(int i, boolean z) {
        if (z) {
            this.titleText = getContext().getString(i);
            SpannableText spannableText = new SpannableText(this.titleText);
            spannableText.applyStyle(42);
            if (ThemeAttrResolver.resolveColor(R.attr.zd, getContext()) != null) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ThemeAttrResolver.resolveColor(R.attr.zd, getContext()).intValue());
                int length = this.titleText.length();
                try {
                    spannableText.setSpan(foregroundColorSpan, 0, length, 33);
                } catch (Throwable unused) {
                }
            }
            this.textCell.setTitle(spannableText);
            return;
        }
        setTitle(i);
    }
}
