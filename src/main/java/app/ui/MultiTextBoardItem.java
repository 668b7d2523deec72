/*
 * Board item view showing up to three primary text lines, plus an optional secondary item with its
 * own three lines and click target. bindWithSecondaryItem sets itemModel before calling the base
 * binding, and initContentView and initFontSelectView both branch on it. initContentView looks up
 * and configures the views. initFontSelectView then fills them, either with one fully customized
 * text or with content entries line by line, and applyFonts starts asynchronous font loads that
 * restyle lines through FontApplyLambda.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemContent;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import webcast.api.smb.SMBDecorationPermissions;

public final class MultiTextBoardItem extends BoardItemView {
    /**
     * When true, font selection is hidden and a fully customized text keeps its current font.
     */
    public boolean descriptionDecoration;
    /**
     * Secondary item model; null when bindWithSecondaryItem got no item, which hides the secondary
     * target and skips its binding.
     */
    public BoardEditViewModel itemModel;
    /**
     * Start empty, so binding before initContentView touches no views; filled lists may hold null
     * slots.
     */
    public List<BoardTextView> textViews = EmptyList2.INSTANCE;
    public List<BoardTextView> secondaryTextViews = EmptyList2.INSTANCE;

    @Override
    public void initContentView() {
        // Matting is turned off, and native rendering follows the current decoration state,
        // staying off when there is none.
        getConfig().matting = false;
        DecorationState decorationState = MSeiPlayStates.current();
        getConfig().nativeRender = decorationState != null && decorationState.nativeRenderEnabled;
        View contentView = getContentView();
        // Both click targets are looked up first; either is null when there is no content view or
        // no match.
        View findViewById = contentView != null ? contentView.findViewById(R.id.fcp) : null;
        View contentView2 = getContentView();
        View findViewById2 = contentView2 != null ? contentView2.findViewById(R.id.fcq) : null;
        Integer num = DecorationColorDefaults.backgroundColor;
        if (num != null) {
            int intValue = num.intValue();
            View contentView3 = getContentView();
            if (contentView3 != null) {
                View findViewById3 = contentView3.findViewById(R.id.fn5);
                if (findViewById3 != null) {
                    findViewById3.setBackgroundColor(intValue);
                }
            }
        }
        // Exactly three slots are kept, nulls included, so list position i matches content index i
        // in bindTextViews and FontApplyLambda.
        BoardTextView[] viewArr = new BoardTextView[3];
        View contentView4 = getContentView();
        viewArr[0] = contentView4 != null ? contentView4.findViewById(R.id.fcw) : null;
        View contentView5 = getContentView();
        viewArr[1] = contentView5 != null ? contentView5.findViewById(R.id.fcx) : null;
        View contentView6 = getContentView();
        viewArr[2] = contentView6 != null ? contentView6.findViewById(R.id.fcy) : null;
        List<BoardTextView> textViewList = ListUtils16.listOf(viewArr);
        this.textViews = textViewList;
        for (BoardTextView boardTextView : textViewList) {
            if (boardTextView != null) {
                BoardTextView.configure(boardTextView, getViewModel().getTextSettings(), null, true, null, 10);
            }
        }
        // Secondary views are looked up only when a secondary model exists, and they take that
        // model's text settings.
        BoardEditViewModel boardEditViewModel = this.itemModel;
        if (boardEditViewModel != null) {
            BoardTextView[] viewArr2 = new BoardTextView[3];
            View contentView7 = getContentView();
            viewArr2[0] = contentView7 != null ? contentView7.findViewById(R.id.fcz) : null;
            View contentView8 = getContentView();
            viewArr2[1] = contentView8 != null ? contentView8.findViewById(R.id.fd0) : null;
            View contentView9 = getContentView();
            viewArr2[2] = contentView9 != null ? contentView9.findViewById(R.id.fd1) : null;
            List<BoardTextView> secondaryTextViewList = ListUtils16.listOf(viewArr2);
            this.secondaryTextViews = secondaryTextViewList;
            for (BoardTextView boardTextView2 : secondaryTextViewList) {
                if (boardTextView2 != null) {
                    BoardTextView.configure(boardTextView2, boardEditViewModel.getTextSettings(), null, true, null, 10);
                }
            }
            if (findViewById2 != null) {
                LiveUtilsKt.setVisible(findViewById2);
                // Clicks on the secondary target report the secondary item's type, not this
                // board's.
                ViewUtils5.bindClickListener(new MultiTextItemClickListener(this, boardEditViewModel), findViewById2);
            } else {
                LiveUtilsKt.setGone(findViewById2);
            }
        } else {
            LiveUtilsKt.setGone(findViewById2);
        }
        if (findViewById != null) {
            ViewUtils5.bindClickListener(new MultiTextClickListener(this), findViewById);
        }
    }

    @Override
    public void notifyBoardItemRemoved() {
        super.notifyBoardItemRemoved();
        // The removal callback is also invoked for the secondary item's type when one is bound.
        BoardEditViewModel boardEditViewModel = this.itemModel;
        if (boardEditViewModel != null) {
            getOnBoardItemRemoved().invoke(Integer.valueOf(boardEditViewModel.boardItemType), getBoardLogInfo());
        }
    }

    @Override
    public boolean shouldShowFontSelect() {
        return !this.descriptionDecoration;
    }

    @Override
    public void initFontSelectView() {
        // Non-empty customized text goes into the first line alone, every other primary line is
        // hidden, and the secondary views are left untouched.
        if (getViewModel().fullyCustomizedText.length() > 0) {
            List<BoardTextView> list = this.textViews;
            BoardEditViewModel viewModel = getViewModel();
            String str = viewModel.fullyCustomizedText;
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                // This check fires only if the counter wraps past Integer.MAX_VALUE.
                if (i >= 0) {
                    BoardTextView boardTextView = (BoardTextView) obj;
                    if (boardTextView != null) {
                        if (i == 0) {
                            LiveUtilsKt.setVisible(boardTextView);
                            boardTextView.setText(str);
                            applyTextStyle(boardTextView, viewModel, 0);
                            boardTextView.setGravity(8388627);
                            // Minimum height is 54dp and bottom padding is 10dp, each rounded to
                            // whole pixels.
                            boardTextView.setMinHeight(DimensionUtils2.roundToInt(DpConverter2.dpToPx(54)));
                            boardTextView.setPadding(boardTextView.getPaddingLeft(), boardTextView.getPaddingTop(), boardTextView.getPaddingRight(), DimensionUtils2.roundToInt(DpConverter2.dpToPx(10)));
                        } else {
                            LiveUtilsKt.setGone(boardTextView);
                        }
                    }
                    i = i2;
                } else {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
            }
            if (!this.descriptionDecoration) {
                applyFonts(this.textViews, getViewModel());
            }
        } else {
            // Contents are bound before fonts load, first for the primary lines and then for the
            // secondary lines when a secondary model exists.
            bindTextViews(this.textViews, getViewModel());
            BoardEditViewModel boardEditViewModel = this.itemModel;
            if (boardEditViewModel != null) {
                bindTextViews(this.secondaryTextViews, boardEditViewModel);
            }
            applyFonts(this.textViews, getViewModel());
            BoardEditViewModel boardEditViewModel2 = this.itemModel;
            if (boardEditViewModel2 != null) {
                applyFonts(this.secondaryTextViews, boardEditViewModel2);
            }
        }
        DecorationState decorationState = MSeiPlayStates.current();
        if (decorationState != null) {
            SMBDecorationPermissions sMBDecorationPermissions = decorationState.permissions;
            // When decoration permission is missing, a size update is posted at once, besides any
            // posted by FontApplyLambda.
            if (sMBDecorationPermissions != null && !sMBDecorationPermissions.hasDecorationPermission) {
                BoardItemView.postSizeUpdate(this);
            }
        }
    }

    @Override
    public int getBoardItemType() {
        return getViewModel().boardItemType;
    }

    public final void setDescriptionDecorationBoard(boolean z) {
        this.descriptionDecoration = z;
    }

    public MultiTextBoardItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void applyFonts(List<BoardTextView> list, BoardEditViewModel boardEditViewModel) {
        // One load starts per style font; with no fonts, or no loader on the primary model (used
        // even for secondary views), nothing loads and no size update follows.
        List<String> fonts = boardEditViewModel.style.fonts;
        int i = 0;
        for (Object obj : fonts) {
            int i2 = i + 1;
            if (i >= 0) {
                String str = (String) obj;
                FontController fontController = getViewModel().fontLoader;
                if (fontController != null) {
                    fontController.loadFont(getFontSelectView(), str, new FontApplyLambda(list, i, fonts, this, boardEditViewModel));
                }
                i = i2;
            } else {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
        }
    }

    public final void bindTextViews(List<BoardTextView> list, BoardEditViewModel boardEditViewModel) {
        // Number of content entries; it chooses between the single-entry and multi-entry layouts
        // below.
        int size = ((ArrayList) boardEditViewModel.contents).size();
        int i3 = 0;
        for (Object obj : list) {
            int i4 = i3 + 1;
            if (i3 < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            BoardTextView boardTextView2 = (BoardTextView) obj;
            // View i shows entry i; views past the last entry are hidden, and entries past the
            // third view are not shown.
            Pair entry = (Pair) ListUtils17.getOrNull(i3, boardEditViewModel.contents);
            if (entry != null) {
                if (boardTextView2 != null) {
                    LiveUtilsKt.setVisible(boardTextView2);
                    boardTextView2.setText(((BoardItemContent) entry.getSecond()).content);
                }
                // applyTextStyle handles a null view itself.
                applyTextStyle(boardTextView2, boardEditViewModel, i3);
                if (boardTextView2 != null) {
                    // One entry with no secondary item gets one gravity and a 54dp minimum height.
                    // Otherwise lines get a different gravity, with a 44dp minimum for one entry
                    // and none for several.
                    if (this.itemModel == null && size == 1) {
                        boardTextView2.setGravity(17);
                        boardTextView2.setMinHeight(DimensionUtils2.roundToInt(DpConverter2.dpToPx(54)));
                    } else {
                        boardTextView2.setGravity(51);
                        boardTextView2.setMinHeight(DimensionUtils2.roundToInt(DpConverter2.dpToPx(size == 1 ? Integer.valueOf(44) : Integer.valueOf(0))));
                    }
                    boardTextView2.setPadding(boardTextView2.getPaddingLeft(), boardTextView2.getPaddingTop(), boardTextView2.getPaddingRight(), DimensionUtils2.roundToInt(DpConverter2.dpToPx(i3 == ListUtils16.lastIndex(boardEditViewModel.contents) ? 10 : 4)));
                }
            } else if (boardTextView2 != null) {
                LiveUtilsKt.setGone(boardTextView2);
            }
            i3 = i4;
        }
    }

    public final void bindWithSecondaryItem(InitializationParams initializationParams, DataChannel dataChannel, BoardItem boardItem) {
        // A fresh secondary model is built and bound for each non-null item, and null clears it,
        // before the base binding runs.
        if (boardItem != null) {
            this.itemModel = new BoardEditViewModel(0);
            this.itemModel.bind(boardItem, null);
        } else {
            this.itemModel = null;
        }
        super.bindBoardItem(initializationParams, dataChannel);
    }

    public final void applyTextStyle(BoardTextView boardTextView, BoardEditViewModel boardEditViewModel, int i) {
        if (boardTextView != null) {
            // Only index 0 also passes the content view, and only when it is a CardView; other
            // lines pass null.
            boardTextView.applyColorScheme(boardEditViewModel.getColor(), BoardDisplayMode.PREVIEW_DISPLAY, i == 0 ? (CardView) (!(getContentView() instanceof CardView) ? null : getContentView()) : null);
        }
    }

    @Override
    public void bindBoardItem(InitializationParams initializationParams, DataChannel dataChannel) {
        throw null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.g1m;
    }
}
