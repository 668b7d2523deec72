/*
 * Builds the end-of-title-bar menu for the anchor's playbook detail dialog, but only when the
 * dialog is in compact mode; the function's argument is ignored. It reads the dialog's detail
 * config, the global UGC editor setting and the current value of the view model's detail LiveData.
 * From these it picks one of three outcomes: an edit item, a favorite toggle item, or no item. The
 * chosen items are collected in a list, which is passed to the title bar in one setEndList call,
 * possibly empty.
 */
package app.ui;

import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorDetailDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookEditorUgcSetting;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.Playbook;

/**
 * 紧凑模式下隐藏底部布局，并根据 UGC 开关、是否本人创作和收藏状态设置标题栏右侧按钮
 */
public final class AnchorMenuItemsBuilder extends BaseLambda implements Function1 {
    /**
     * The dialog's compact flag, footer, config, view model and title bar are read on every
     * invocation, so the menu reflects their state at call time, not at construction.
     */
    public final PlaybookAnchorDetailDialog dialog;

    public AnchorMenuItemsBuilder(PlaybookAnchorDetailDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PlaybookAnchorDetailDialog dialog = this.dialog;
        // Outside compact mode the whole body is skipped and the title bar is not touched.
        if (dialog.isCompact) {
            LinearLayout linearLayout = dialog.footerLayout;
            if (linearLayout != null) {
                // A null footer is simply skipped; the rest of the menu is still built.
                ViewUtils.setGone(linearLayout);
            }
            OpenDetailParams detailConfig = dialog.detailConfig;
            // Because && binds tighter than ||, this reads (config != null && config.ugcEnabled)
            // || setting, so a null config falls back to the global setting alone.
            boolean ugcEnabled = detailConfig != null && detailConfig.ugcEnabled || PlaybookEditorUgcSetting.INSTANCE.isUgcEnable();
            BasePlaybookViewModel basePlaybookViewModel = dialog.viewModel;
            LiveData detailData;
            PlaybookDetail detail;
            Playbook playbook;
            boolean isMyCreation;
            // A null anywhere along viewModel, detailData, its value or playbook makes the
            // playbook count as not the user's own creation.
            if (basePlaybookViewModel != null && (detailData = basePlaybookViewModel.detailData) != null
                    && (detail = (PlaybookDetail) detailData.getValue()) != null && (playbook = detail.playbook) != null) {
                isMyCreation = playbook.isMyCreation;
            } else {
                isMyCreation = false;
            }
            ArrayList arrayList = new ArrayList();
            // Two labeled blocks encode the decision: breaking out of setTitleBar skips the
            // favorite section, while breaking out of showFavorite falls through to it.
            setTitleBar: {
                showFavorite: {
                    // With UGC on, the edit item is shown for the user's own creation, or for
                    // another's playbook whose edit permission check passes; otherwise control
                    // falls to the favorite section.
                    if (ugcEnabled) {
                        if (!isMyCreation) {
                            BasePlaybookViewModel basePlaybookViewModel2 = dialog.viewModel;
                            LiveData detailData2;
                            PlaybookDetail detail2;
                            Playbook playbook2;
                            Boolean editAllowed;
                            if (basePlaybookViewModel2 != null && (detailData2 = basePlaybookViewModel2.detailData) != null
                                    && (detail2 = (PlaybookDetail) detailData2.getValue()) != null && (playbook2 = detail2.playbook) != null) {
                                editAllowed = playbook2.isEditAllowed();
                            } else {
                                editAllowed = null;
                            }
                            // When the permission check fails, including when the detail chain is
                            // missing and editAllowed stays null, the favorite section is used
                            // instead of the edit item.
                            if (!NullableBooleans.isTrue(editAllowed)) {
                                break showFavorite;
                            }
                        }
                        EditMenuClickListener editListener = new EditMenuClickListener(dialog);
                        arrayList.add(new TitleBarMenuItem(R.attr.dh4, editListener));
                        // Edit and favorite are exclusive: once the edit item is added, the
                        // favorite section is skipped.
                        break setTitleBar;
                    }
                    // With UGC off, the user's own creation gets no end item at all; other
                    // playbooks fall through to the favorite section.
                    if (isMyCreation) {
                        break setTitleBar;
                    }
                }
                // playbookVisibility 为 2 时不显示收藏按钮
                BasePlaybookViewModel basePlaybookViewModel3 = dialog.viewModel;
                LiveData detailData3;
                PlaybookDetail detail3;
                Playbook playbook3;
                // The favorite section is skipped only when the full chain is present and
                // visibility equals 2. Any null in the chain lets the inner block run, and that
                // block then adds nothing because it needs the same chain.
                if (basePlaybookViewModel3 == null || (detailData3 = basePlaybookViewModel3.detailData) == null
                        || (detail3 = (PlaybookDetail) detailData3.getValue()) == null
                        || (playbook3 = detail3.playbook) == null || playbook3.playbookVisibility != 2) {
                    BasePlaybookViewModel basePlaybookViewModel4 = dialog.viewModel;
                    if (basePlaybookViewModel4 != null) {
                        LiveData detailData4 = basePlaybookViewModel4.detailData;
                        if (detailData4 != null) {
                            PlaybookDetail playbookDetail = (PlaybookDetail) detailData4.getValue();
                            if (playbookDetail != null && playbookDetail.playbook != null) {
                                // The icon follows the current favorite state. Both listeners keep
                                // this same detail snapshot and, on click, pass the inverse of its
                                // flag to the detail view.
                                if (playbookDetail.playbook.isMyFavorite) {
                                    FavoriteToggleClickListener onClickListener = new FavoriteToggleClickListener(dialog, playbookDetail);
                                    arrayList.add(new TitleBarMenuItem(R.attr.c4c, onClickListener));
                                } else {
                                    FavoriteToggleSecondaryClickListener onClickListener2 = new FavoriteToggleSecondaryClickListener(dialog, playbookDetail);
                                    arrayList.add(new TitleBarMenuItem(R.attr.c4b, onClickListener2));
                                }
                            }
                        }
                    }
                }
            }
            // The list is passed even when empty, for example with UGC off on the user's own
            // creation.
            SheetTitleBar sheetTitleBar = dialog.titleBar;
            if (sheetTitleBar != null) {
                sheetTitleBar.setEndList(arrayList);
            }
        }
        // Returns Unit because Function1 must return a value to its Kotlin caller.
        return Unit.INSTANCE;
    }
}
