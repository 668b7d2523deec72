/*
 * Binds one favorite-playbook list row from a PlaybookFavoriteItem. bindPlaybook looks up the
 * row's child views again on every call. It then fills the cover, title, description, usage count
 * and a status line keyed on contentStatus, and an optional icon and label overlay placed by
 * coverInfo.iconPosition. updateActionState sets the action button's label and click callback from
 * flagEnabled, the content status, a live-permission value from the DataChannel and the listener's
 * current playbook id. The view fields are overwritten on each bind, so they always describe the
 * last item bound.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.UserHasLivePermission;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.settings.PlaybookEditorBizIconConfig;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.setting.MultiGuestPlaybookRecommendedListUseIconRevert;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;
import webcast.data.multi_guest_play.PlaybookContentExtra;
import webcast.data.multi_guest_play.PlaybookCoverInfo;

public class PlaybookViewHolder4 extends EoyBaseViewHolder<PlaybookFavoriteItem> {
    /**
     * Both labels are resolved once, when the class loads, not on each bind.
     */
    public static final String PENDING_LABEL = DisplayUtils3.getStringResource(R.string.w_p);
    public static final String REVIEWING_LABEL = DisplayUtils3.getStringResource(R.string.w_o);
    public AvatarView6 coverView;
    public ScalableTextView2 titleView;
    public ScalableTextView2 descView;
    public ScalableTextView2 usageView;
    public ScalableTextView2 statusView;
    public LoadingIconButton actionButton;
    public StatefulShapeDrawable onStatusIcon;
    public StatefulShapeDrawable offStatusIcon;
    public LinearLayout infoLayout;
    public AvatarView6 iconView;
    public ScalableTextView2 iconTextView;
    public final PlaybookListener listener;
    public final PlaybookActionListener actionListener;
    /**
     * When false, the action button is always hidden.
     */
    public final boolean iconEnabled;
    public final DataChannel dataChannel;
    /**
     * Fixed at construction; a later change in the data channel does not affect this holder.
     */
    public final boolean flagEnabled;

    public PlaybookViewHolder4(View itemView, PlaybookListener listener, PlaybookActionListener actionListener, boolean iconEnabled, DataChannel dataChannel) {
        super(itemView);
        this.listener = listener;
        this.actionListener = actionListener;
        this.iconEnabled = iconEnabled;
        this.dataChannel = dataChannel;
        Boolean enabled;
        boolean flag;
        // Enabled unless the data channel explicitly says otherwise.
        if (dataChannel != null && (enabled = (Boolean) dataChannel.get(PlaybookActionEnabled.class)) != null) {
            flag = enabled;
        } else {
            flag = true;
        }
        this.flagEnabled = flag;
    }

    @Override
    public void bind(int position, PlaybookFavoriteItem t) {
        bindPlaybook(t, position);
    }

    /**
     * Hides the button when icons are disabled or the revert setting is on; otherwise it shows the
     * button and picks one of three states. If the action flag is off, the content is not approved
     * or the user cannot go live, the button gets the R.string.wav label. Otherwise a playbook
     * other than the current one gets R.string.w_r with a confirm callback. The current playbook
     * gets R.string.wav with the alternate select callback. Every click is throttled to one per
     * 500 ms.
     */
    public final void updateActionState(PlaybookFavoriteItem item, boolean isLive) {
        if (!this.iconEnabled || MultiGuestPlaybookRecommendedListUseIconRevert.INSTANCE.isRevert()) {
            LoadingIconButton loadingIconButton = this.actionButton;
            if (loadingIconButton != null) {
                ViewHider.hide(loadingIconButton);
            }
        } else {
            LoadingIconButton loadingIconButton2 = this.actionButton;
            if (loadingIconButton2 != null) {
                ScreenUtils10.setVisibility(0, loadingIconButton2);
            }
            Playbook it = item.playbook;
            boolean valid = true;
            PlaybookContent content = it.content;
            // Only status 3 or 0 counts as valid; a null content or status is invalid. For
            // example, status 1 always takes the first branch, whatever isLive is.
            if (!(content != null && content.contentStatus != null && (content.contentStatus == 3 || content.contentStatus == 0))) {
                valid = false;
            }
            if (!this.flagEnabled || !valid || !isLive) {
                LoadingIconButton loadingIconButton3 = this.actionButton;
                if (loadingIconButton3 != null) {
                    loadingIconButton3.setText(DisplayUtils3.getStringResource(R.string.wav));
                }
                LoadingIconButton loadingIconButton4 = this.actionButton;
                if (loadingIconButton4 != null) {
                    LiveUtilsKt.setThrottledClick(500L, loadingIconButton4, new SelectPlaybookAfterDelay(this, item));
                }
            } else if (this.actionListener == null || it.playbookId != this.actionListener.getCurrentPlaybookId()) {
                LoadingIconButton it2 = this.actionButton;
                if (it2 != null) {
                    it2.setText(DisplayUtils3.getStringResource(R.string.w_r));
                }
                LoadingIconButton loadingIconButton5 = this.actionButton;
                if (loadingIconButton5 != null) {
                    LiveUtilsKt.setThrottledClick(500L, loadingIconButton5, new PlaybookConfirmAction3(this, item));
                }
            } else {
                LoadingIconButton it3 = this.actionButton;
                if (it3 != null) {
                    it3.setText(DisplayUtils3.getStringResource(R.string.wav));
                }
                LoadingIconButton loadingIconButton6 = this.actionButton;
                if (loadingIconButton6 != null) {
                    LiveUtilsKt.setThrottledClick(500L, loadingIconButton6, new SelectPlaybookAfterDelayAlt(this, item));
                }
            }
        }
    }

    /**
     * Fills every part of the row in turn. The final click binding and the posted text-limit task
     * both capture this item, so rebinding a reused holder replaces them.
     */
    public void bindPlaybook(PlaybookFavoriteItem item, int position) {
        Playbook playbook = item.playbook;
        this.coverView = (AvatarView6) this.itemView.findViewById(R.id.q7g);
        this.titleView = (ScalableTextView2) this.itemView.findViewById(R.id.q7i);
        this.descView = (ScalableTextView2) this.itemView.findViewById(R.id.q7b);
        this.usageView = (ScalableTextView2) this.itemView.findViewById(R.id.q7f);
        this.statusView = (ScalableTextView2) this.itemView.findViewById(R.id.q7h);
        this.actionButton = (LoadingIconButton) this.itemView.findViewById(R.id.q7j);
        this.infoLayout = (LinearLayout) this.itemView.findViewById(R.id.q7c);
        this.iconView = (AvatarView6) this.itemView.findViewById(R.id.q7d);
        this.iconTextView = (ScalableTextView2) this.itemView.findViewById(R.id.q7e);
        // Bounds are set by hand because setCompoundDrawables draws with the drawable's own
        // bounds, here 11 dp square.
        StatefulShapeDrawable onIcon = ThemeAttributeResolver.obtainThemeDrawable(R.attr.dpr, this.itemView.getContext());
        if (onIcon != null) {
            onIcon.setTint(DisplayUtils3.getThemedColor(R.attr.esi, this.itemView.getContext()));
            onIcon.setBounds(0, 0, (int) DisplayUtils3.dpToPx(11.0f), (int) DisplayUtils3.dpToPx(11.0f));
        }
        this.onStatusIcon = onIcon;
        StatefulShapeDrawable offIcon = ThemeAttributeResolver.obtainThemeDrawable(R.attr.dhz, this.itemView.getContext());
        if (offIcon != null) {
            offIcon.setTint(DisplayUtils3.getThemedColor(R.attr.esk, this.itemView.getContext()));
            offIcon.setBounds(0, 0, (int) DisplayUtils3.dpToPx(11.0f), (int) DisplayUtils3.dpToPx(11.0f));
        }
        this.offStatusIcon = offIcon;
        PlaybookContent coverContent = playbook.content;
        // RGB_565 decoding and a placeholder are requested for the cover; a null content passes a
        // null URL to ImageModel.genBy.
        ImageRequestBuilder4 coverRequest = ImageLoader4.newBuilder().withModel(ImageModel.genBy(coverContent != null ? coverContent.coverUrl : null));
        coverRequest.rgb565Override = Boolean.TRUE;
        coverRequest.placeholderResId = R.drawable.f3f;
        coverRequest.into(this.coverView);
        PlaybookActionListener playbookActionListener = this.actionListener;
        // The plain title is used unless there is a listener, the playbook id equals the
        // listener's getPlaybookStartTime() value, and the playbook is a favorite or the user's
        // own creation.
        if (playbookActionListener == null || item.playbook.playbookId != playbookActionListener.getPlaybookStartTime() || (!item.playbook.isMyFavorite && !item.playbook.isMyCreation)) {
            ScalableTextView2 scalableTextView2 = this.titleView;
            if (scalableTextView2 != null) {
                PlaybookContent content = item.playbook.content;
                scalableTextView2.setText(content != null ? content.title : null);
            }
        } else {
            // Prefix the title with a highlighted label.
            SpannableStringBuilder sb = new SpannableStringBuilder();
            String createByMe = LiveResources.getString(R.string.w_n);
            PlaybookContent content2 = item.playbook.content;
            sb.append(createByMe);
            sb.append(content2 != null ? content2.title : null);
            TextAppearanceSpan prefixAppearance = new TextAppearanceSpan(this.itemView.getContext(), R.style.a7r);
            try {
                // Each setSpan sits in its own try so that a failure on one span does not stop the
                // others. 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at the span edges
                // is not absorbed.
                sb.setSpan(prefixAppearance, 0, createByMe.length(), 33);
            } catch (Throwable th) {
            }
            GradientSpan prefixGradient = new GradientSpan(ThemeAttributeResolver.resolveThemeColor(R.attr.eqa, this.itemView.getContext()), ThemeAttributeResolver.resolveThemeColor(R.attr.erl, this.itemView.getContext()));
            try {
                sb.setSpan(prefixGradient, 0, createByMe.length(), 33);
            } catch (Throwable th2) {
            }
            // 12 with dip=true means 12 dp, not 12 px.
            AbsoluteSizeSpan prefixSize = new AbsoluteSizeSpan(12, true);
            try {
                sb.setSpan(prefixSize, 0, createByMe.length(), 33);
            } catch (Throwable th3) {
            }
            ForegroundColorSpan titleColor = new ForegroundColorSpan(ThemeAttributeResolver.resolveThemeColor(R.attr.esf, this.itemView.getContext()));
            try {
                // Title spans run from the end of the prefix to the end of the text. With a
                // 4-character prefix and the title "Quiz", the prefix spans are 0–4 and the title
                // spans are 4–8.
                sb.setSpan(titleColor, createByMe.length(), sb.length(), 33);
            } catch (Throwable th4) {
            }
            TextAppearanceSpan titleAppearance = new TextAppearanceSpan(this.itemView.getContext(), R.style.a7b);
            try {
                sb.setSpan(titleAppearance, createByMe.length(), sb.length(), 33);
            } catch (Throwable th5) {
            }
            ScalableTextView2 scalableTextView22 = this.titleView;
            if (scalableTextView22 != null) {
                scalableTextView22.setText(sb);
            }
        }
        ScalableTextView2 scalableTextView23 = this.descView;
        if (scalableTextView23 != null) {
            // The description is capped at two lines.
            scalableTextView23.setMaxLines(2);
        }
        ScalableTextView2 scalableTextView24 = this.descView;
        if (scalableTextView24 != null) {
            PlaybookContent content3 = playbook.content;
            scalableTextView24.setText(content3 != null ? content3.description : null);
        }
        // Picks the plural quantity from totalUsage: 0 or 1 gives quantity 1, and anything above 1
        // gives 2. For example, totalUsage 5 compares to 1, so the quantity is 2. The count is
        // formatted by formatCoinCount before it is put into the string.
        String usedCount = DisplayUtils3.getQuantityStringFormatted(R.plurals.vy, ((playbook.totalUsage > 1 ? 1 : (playbook.totalUsage == 1 ? 0 : -1)) <= 0 ? 1 : 2), NumberFormatter2.formatCoinCount(playbook.totalUsage));
        ScalableTextView2 scalableTextView25 = this.usageView;
        if (scalableTextView25 != null) {
            scalableTextView25.setText(usedCount);
        }
        BaseButton baseButton = this.actionButton;
        if (baseButton != null) {
            // Corner radius of 16 dp, converted to pixels.
            baseButton.setRadius(DpConverter.dpToPx(16));
        }
        // Only active items show a status line; inactive ones always hide it and show the usage
        // count.
        if (item.active) {
            PlaybookContent content4 = playbook.content;
            if (content4 != null && content4.contentStatus != null) {
                Integer contentStatus = content4.contentStatus;
                // Status 3 and unknown statuses show usage and no status. Status 1 shows the
                // pending label with the on icon. Status 2 shows the reviewing label with the off
                // icon.
                if (contentStatus.intValue() == 3) {
                    ScalableTextView2 scalableTextView26 = this.statusView;
                    if (scalableTextView26 != null) {
                        LiveUtilsKt.setVisibleOrGone(scalableTextView26, false);
                    }
                    ScalableTextView2 scalableTextView27 = this.usageView;
                    if (scalableTextView27 != null) {
                        ViewUtils5.setVisibility(scalableTextView27, 0);
                    }
                } else if (contentStatus.intValue() == 1) {
                    ScalableTextView2 scalableTextView28 = this.statusView;
                    if (scalableTextView28 != null) {
                        LiveUtilsKt.setVisibleOrGone(scalableTextView28, true);
                    }
                    ScalableTextView2 scalableTextView29 = this.usageView;
                    if (scalableTextView29 != null) {
                        // INVISIBLE (4) hides the usage text but keeps its layout space, while the
                        // status view takes its place.
                        ViewUtils5.setVisibility(scalableTextView29, 4);
                    }
                    TextView it2 = this.statusView;
                    if (it2 != null) {
                        it2.setText(PENDING_LABEL);
                    }
                    AppCompatTextView it3 = this.statusView;
                    if (it3 != null) {
                        it3.setCompoundDrawables(this.onStatusIcon, null, null, null);
                    }
                } else if (contentStatus.intValue() == 2) {
                    ScalableTextView2 scalableTextView210 = this.statusView;
                    if (scalableTextView210 != null) {
                        LiveUtilsKt.setVisibleOrGone(scalableTextView210, true);
                    }
                    ScalableTextView2 scalableTextView211 = this.usageView;
                    if (scalableTextView211 != null) {
                        ViewUtils5.setVisibility(scalableTextView211, 4);
                    }
                    TextView it4 = this.statusView;
                    if (it4 != null) {
                        it4.setText(REVIEWING_LABEL);
                    }
                    AppCompatTextView it5 = this.statusView;
                    if (it5 != null) {
                        it5.setCompoundDrawables(this.offStatusIcon, null, null, null);
                    }
                } else {
                    ScalableTextView2 scalableTextView212 = this.statusView;
                    if (scalableTextView212 != null) {
                        LiveUtilsKt.setVisibleOrGone(scalableTextView212, false);
                    }
                    ScalableTextView2 scalableTextView213 = this.usageView;
                    if (scalableTextView213 != null) {
                        ViewUtils5.setVisibility(scalableTextView213, 0);
                    }
                }
            } else {
                ScalableTextView2 scalableTextView214 = this.statusView;
                if (scalableTextView214 != null) {
                    LiveUtilsKt.setVisibleOrGone(scalableTextView214, false);
                }
                ScalableTextView2 scalableTextView215 = this.usageView;
                if (scalableTextView215 != null) {
                    ViewUtils5.setVisibility(scalableTextView215, 0);
                }
            }
            PlaybookContent content5 = playbook.content;
            // Status 2 uses the esk colour, the same attribute that tints the off icon, so the
            // reviewing text matches its icon. Every other status uses esh.
            if (content5 != null && content5.contentStatus != null && content5.contentStatus == 2) {
                ScalableTextView2 scalableTextView217 = this.statusView;
                if (scalableTextView217 != null) {
                    scalableTextView217.setTextColor(DisplayUtils3.getThemedColor(R.attr.esk, scalableTextView217.getContext()));
                }
            } else {
                ScalableTextView2 scalableTextView216 = this.statusView;
                if (scalableTextView216 != null) {
                    scalableTextView216.setTextColor(DisplayUtils3.getThemedColor(R.attr.esh, scalableTextView216.getContext()));
                }
            }
        } else {
            ScalableTextView2 scalableTextView218 = this.statusView;
            if (scalableTextView218 != null) {
                LiveUtilsKt.setVisibleOrGone(scalableTextView218, false);
            }
            ScalableTextView2 scalableTextView219 = this.usageView;
            if (scalableTextView219 != null) {
                ViewUtils5.setVisibility(scalableTextView219, 0);
            }
        }
        DataChannel dataChannel2 = this.dataChannel;
        Boolean hasLivePermission;
        // The permission value is passed as isLive. With no channel or no value, the button is
        // hidden and updateActionState is not called.
        if (dataChannel2 != null && (hasLivePermission = (Boolean) dataChannel2.get(UserHasLivePermission.class)) != null) {
            updateActionState(item, hasLivePermission);
        } else {
            LiveUtilsKt.setVisibleOrGone(this.actionButton, false);
        }
        View it6 = this.itemView;
        if (it6 != null) {
            // Queued with post, so TextLimitRunnable runs only after this bind has returned.
            HandlerHook.viewPost(it6, new TextLimitRunnable(this));
        }
        PlaybookContent content7 = item.playbook.content;
        if (content7 != null) {
            PlaybookContentExtra contentExtra = content7.contentExtra;
            if (contentExtra != null) {
                PlaybookCoverInfo coverInfo = contentExtra.coverInfo;
                if (coverInfo != null) {
                    // The raw cover icon URL is first mapped through the icon config before it is
                    // checked.
                    String transformAndGetIconUrl = PlaybookEditorBizIconConfig.INSTANCE.toUrl(coverInfo.iconUrl);
                    if (LiveUtilsKt.hasText(transformAndGetIconUrl)) {
                        LiveUtilsKt.setVisibleOrGone(this.iconView, true);
                        ImageRequestBuilder4 iconRequest = ImageLoader4.newBuilder().setUrl(transformAndGetIconUrl);
                        iconRequest.placeholderResId = R.drawable.f3f;
                        iconRequest.into(this.iconView);
                    } else {
                        LiveUtilsKt.setVisibleOrGone(this.iconView, false);
                    }
                    TextPatternCache.getInstance();
                    String starlingKey = coverInfo.starlingKey;
                    // The label text is looked up from the cover info's starlingKey; an empty
                    // result hides the label view.
                    String name = TextPatternCache.resolveName(starlingKey);
                    if (LiveUtilsKt.hasText(name)) {
                        LiveUtilsKt.setVisibleOrGone(this.iconTextView, true);
                        TextView iconTextView2 = this.iconTextView;
                        if (iconTextView2 != null) {
                            iconTextView2.setText(name);
                        }
                    } else {
                        LiveUtilsKt.setVisibleOrGone(this.iconTextView, false);
                    }
                    // The overlay shows when either the icon or the label is present. An
                    // iconPosition outside 1–4 hides it even then.
                    if (LiveUtilsKt.hasText(transformAndGetIconUrl) || LiveUtilsKt.hasText(name)) {
                        LiveUtilsKt.setVisibleOrGone(this.infoLayout, true);
                        // Gravity is only changed when the params are LinearLayout.LayoutParams;
                        // otherwise the layout keeps its current placement.
                        ViewGroup.LayoutParams layoutParams = this.infoLayout != null ? this.infoLayout.getLayoutParams() : null;
                        LinearLayout.LayoutParams layoutParams2 = null;
                        if (layoutParams instanceof LinearLayout.LayoutParams) {
                            layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
                        }
                        switch (coverInfo.iconPosition) {
                            case 1:
                                // top | start
                                if (layoutParams2 != null) {
                                    layoutParams2.gravity = 8388659;
                                }
                                break;
                            case 2:
                                // top | end
                                if (layoutParams2 != null) {
                                    layoutParams2.gravity = 8388661;
                                }
                                break;
                            case 3:
                                // bottom | start
                                if (layoutParams2 != null) {
                                    layoutParams2.gravity = 8388691;
                                }
                                break;
                            case 4:
                                // bottom | end
                                if (layoutParams2 != null) {
                                    layoutParams2.gravity = 8388693;
                                }
                                break;
                            default:
                                LiveUtilsKt.setVisibleOrGone(this.infoLayout, false);
                                break;
                        }
                    } else {
                        LiveUtilsKt.setVisibleOrGone(this.infoLayout, false);
                    }
                } else {
                    // Any missing link in content, contentExtra or coverInfo hides the whole
                    // overlay.
                    LiveUtilsKt.setVisibleOrGone(this.infoLayout, false);
                }
            } else {
                LiveUtilsKt.setVisibleOrGone(this.infoLayout, false);
            }
        } else {
            LiveUtilsKt.setVisibleOrGone(this.infoLayout, false);
        }
        // The row click handler is rebound on every bind so it always carries the current playbook
        // and item.
        ClickBinder2.bindClickListener(new PlaybookClickListener2(this, item.playbook, item), this.itemView);
    }
}
