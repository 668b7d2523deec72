/*
 * A composable card renderer. render reads the screen size, picks compact or regular sizes, and
 * folds the ad card model and the Aweme data into nested style objects. It then passes a single
 * CardParams2 to TextLabelComposablesKt.renderLabel. It follows the restart-group protocol: a
 * dirty bitmask records which of the five arguments changed, the body is skipped when none did,
 * and the returned scope gets a lambda that can run render again. Each missing field falls back to
 * a default such as empty text, a transparent color or a stock button label.
 */
package app.ui;

import android.content.Context;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.AwemeTextLabelModel;
import com.ss.android.ugc.aweme.model.AnoleAdCardModel;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddSongEntranceContent {
    /**
     * Card padding; it is subtracted twice, once for each side, when textWidth is computed.
     */
    public static final float cardPadding = 16.0F;

    public static final void render(Function1<? super RenderScope, Unit> paramFunction1, List<ColorValue> paramList, RecyclerAdapter<? extends RecyclerView.ViewHolder> paramAdapter, AnoleAdCardModel paramAnoleAdCardModel, Aweme paramAweme, Composer paramComposer, int paramInt) {
        // The fixed key identifies this restart group across recompositions, and it pairs with the
        // endRestartGroup call at the end of the method.
        ComposerImpl localComposer = paramComposer.startRestartGroup(2061420347);

        int dirty;
        // Each argument owns a three-bit slot in paramInt (masks 0x6, 0x30, 0x180, 0xC00 and
        // 0x6000, in argument order). A slot the caller left at zero is filled by the composer's
        // changed check with 4 shifted into the slot for changed or 2 shifted for same. A non-zero
        // slot is kept as given.
        if ((paramInt & 0x6) == 0) {
            if (localComposer.changed(paramFunction1)) {
                dirty = 4 | paramInt;
            } else {
                dirty = 2 | paramInt;
            }
        } else {
            dirty = paramInt;
        }

        if ((paramInt & 0x30) == 0) {
            if (localComposer.changed(paramList)) {
                dirty |= 32;
            } else {
                dirty |= 16;
            }
        }

        if ((paramInt & 0x180) == 0) {
            if (localComposer.changed(paramAdapter)) {
                dirty |= 256;
            } else {
                dirty |= 128;
            }
        }

        if ((paramInt & 0xC00) == 0) {
            if (localComposer.changed(paramAnoleAdCardModel)) {
                dirty |= 2048;
            } else {
                dirty |= 1024;
            }
        }

        if ((paramInt & 0x6000) == 0) {
            if (localComposer.changed(paramAweme)) {
                dirty |= 16384;
            } else {
                dirty |= 8192;
            }
        }

        // Skip when none of the parameters changed and the composer allows skipping.
        if ((dirty & 0x2493) == 9362 && localComposer.getSkipping()) {
            // Worked case: with paramInt 0 and no argument changed, dirty is 2+16+128+1024+8192 =
            // 9362 and passes the mask test. If only the Aweme changed, 16384 replaces 8192,
            // masking leaves 1170 and the body runs. Bit 0 of paramInt must also be clear for a
            // skip.
            localComposer.skipToGroupEnd();
        } else {
            // Each block that reads composition locals or theme values sits in its own keyed
            // replaceable group. Every startReplaceableGroup needs a matching endGroup, or the
            // group nesting goes out of balance.
            localComposer.startReplaceableGroup(1045038913);

            ProvidableCompositionLocal localDensity = LocalDensity.current;
            ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
            // The pixel screen width from ScreenUtils3 passes through toDp of the current
            // LocalDensity value before the width arithmetic below uses it.
            float screenWidth = ((PointerDensityScope)localComposer.consume(localDensity)).toDp(ScreenUtils3.getScreenWidth((Context)localComposer.consume(localContext)));
            localComposer.endGroup(false);

            localComposer.startReplaceableGroup(956983476);

            int defaultHolderId = ItemViewHolder16.DEFAULT_HOLDER_ID;

            // isCompact drives each size choice below. Every numeric pair takes its smaller value
            // when it is true, and the compact nickname and description styles are chosen.
            boolean isCompact = CompactUtils.isCompactScreen((Context)localComposer.consume(localContext));

            localComposer.endGroup(false);
            localComposer.startReplaceableGroup(-2040609547);

            float statusBarHeight = ((PointerDensityScope)localComposer.consume(localDensity)).toDp(ScreenUtils3.getStatusBarHeight((Context)localComposer.consume(localContext)));
            localComposer.endGroup(false);

            // The status-bar height plus a fixed 58; for example, a status bar of 24 gives 82.
            float contentHeight = 58.0F + statusBarHeight;

            float horizontalPadding;
            if (isCompact) {
                horizontalPadding = 8.0F;
            } else {
                horizontalPadding = 16.0F;
            }

            float bottomPadding;
            if (isCompact) {
                bottomPadding = 12.0F;
            } else {
                bottomPadding = 24.0F;
            }

            String bgImgUrl;
            long l;
            // The background image and color come only from the ad card model. A null model, a
            // null color string or a string that ColorParser8 rejects each give TRANSPARENT.
            if (paramAnoleAdCardModel != null) {
                bgImgUrl = paramAnoleAdCardModel.getBgImgUrl();
                String cardBgColor = paramAnoleAdCardModel.getCardBgColor();
                if (cardBgColor != null) {
                    Integer parsedColor = ColorParser8.parseColor(cardBgColor);
                    if (parsedColor != null) {
                        l = ColorUtils5.toColorValue(parsedColor);
                    } else {
                        l = ColorValue.TRANSPARENT;
                    }
                } else {
                    l = ColorValue.TRANSPARENT;
                }
            } else {
                bgImgUrl = null;

                l = ColorValue.TRANSPARENT;
            }

            CornerRadii cornerRadii;
            if (isCompact) {
                cornerRadii = CornerShapes.roundedCorners(8.0F);
            } else {
                cornerRadii = CornerShapes.roundedCorners(12.0F);
            }

            // The start is 106 for compact and 148 for regular; it is then doubled and a gap of 6
            // or 15 is added.
            float f12 = getContentHeight(isCompact);

            float f14;

            if (isCompact) {
                f14 = 6.0F;
            } else {
                f14 = 15.0F;
            }

            f12 = f12 * 2 + f14;

            // Regular layout on a 400-wide screen: f12 = 148*2 + 15 = 311, so textWidth = (400 -
            // 311 - 32) / 2 = 28.5. Nothing here clamps a negative result.
            float textWidth = (screenWidth - f12 - cardPadding * 2) / 2;

            localComposer.startReplaceableGroup(-1077593236);

            float f15;
            if (isCompact) {
                f15 = 12.0F;
            } else {
                f15 = 16.0F;
            }

            int i3;
            if (isCompact) {
                i3 = 16;
            } else {
                i3 = 22;
            }

            // The avatar and nickname tolerate a missing Aweme or author: the avatar stays null
            // and the nickname becomes an empty string.
            UrlModel avatarThumb = null;
            if (paramAweme != null) {
                User avatarAuthor = paramAweme.getAuthor();
                if (avatarAuthor != null) {
                    avatarThumb = avatarAuthor.getAvatarThumb();
                }
            }

            User author;
            String nickname;
            if (paramAweme == null || (author = paramAweme.getAuthor()) == null || (nickname = author.getNickname()) == null) {
                nickname = "";
            }

            TextStyle7 localTextStyle71;
            if (isCompact) {
                // Each branch opens a group with its own key, so the compact and regular paths
                // keep separate slots. The single endGroup after the if closes whichever group was
                // opened.
                localComposer.startReplaceableGroup(-479968425);
                localTextStyle71 = ThemeProvider2.current(localComposer).compactNicknameStyle;
            } else {
                localComposer.startReplaceableGroup(-479967235);

                localTextStyle71 = ThemeProvider2.current(localComposer).nicknameStyle;
            }
            localComposer.endGroup(false);

            // f15 becomes the avatar padding and i3 the avatar size (16 or 22).
            AuthorStyle authorStyle = new AuthorStyle(f15, avatarThumb, i3, nickname, localTextStyle71);

            localComposer.endGroup(false);

            localComposer.startReplaceableGroup(61698988);

            float f4;

            if (isCompact) {
                f4 = 2.0F;
            } else {
                f4 = 4.0F;
            }

            // The description text falls back to an empty string when the Aweme or its desc is
            // null.
            String str1 = "";

            if (paramAweme != null) {
                String desc = paramAweme.getDesc();
                if (desc != null) {
                    str1 = desc;
                }
            }
            if (isCompact) {
                localComposer.startReplaceableGroup(-836805673);
                localTextStyle71 = ThemeProvider2.current(localComposer).compactDescriptionStyle;
            } else {
                localComposer.startReplaceableGroup(-836804493);

                localTextStyle71 = ThemeProvider2.current(localComposer).descriptionStyle;
            }

            localComposer.endGroup(false);

            DescriptionStyle descriptionStyle = new DescriptionStyle(f4, localTextStyle71, str1);

            localComposer.endGroup(false);

            localComposer.startReplaceableGroup(-877033268);

            float f5;

            if (isCompact) {
                f5 = 2.0F;
            } else {
                f5 = 4.0F;
            }

            AwemeRawAd awemeRawAd;
            AwemeTextLabelModel localAwemeTextLabelModel;
            // A null at any step along Aweme, raw ad and label yields a new empty
            // AwemeTextLabelModel, so the label passed to LabelStyle4 here is never null.
            if (paramAweme == null || (awemeRawAd = paramAweme.getAwemeRawAd()) == null || (localAwemeTextLabelModel = awemeRawAd.getLabel()) == null) {
                localAwemeTextLabelModel = new AwemeTextLabelModel();
            }
            LabelStyle4 labelStyle = new LabelStyle4(f5, localAwemeTextLabelModel);

            localComposer.endGroup(false);

            localComposer.startReplaceableGroup(-515471100);

            float topPadding;
            if (isCompact) {
                topPadding = 8.0F;
            } else {
                topPadding = 11.0F;
            }
            float startPadding;
            if (isCompact) {
                startPadding = 12.0F;
            } else {
                startPadding = 16.0F;
            }
            float buttonPadding;
            if (isCompact) {
                buttonPadding = 6.0F;
            } else {
                buttonPadding = 15.0F;
            }
            int endPadding;
            if (isCompact) {
                endPadding = 6;
            } else {
                endPadding = 13;
            }

            // The recycler adapter reaches the card only through this ViewMoreStyle.
            ViewMoreStyle viewMoreStyle = new ViewMoreStyle(topPadding, startPadding, buttonPadding, endPadding, paramAdapter);

            localComposer.endGroup(false);

            // l is the background color value chosen above, and textWidth is the width derived
            // from the screen.
            CardStyle5 cardStyle = new CardStyle5(l, cornerRadii, textWidth, authorStyle, descriptionStyle, labelStyle, viewMoreStyle);

            localComposer.startReplaceableGroup(233285928);

            float viewMoreWidth;
            if (isCompact) {
                viewMoreWidth = 8.0F;
            } else {
                viewMoreWidth = 9.0F;
            }
            float buttonHeight;
            if (isCompact) {
                buttonHeight = 28.0F;
            } else {
                buttonHeight = 44.0F;
            }

            String viewMoreButtonText;
            String str2;
            // Button labels: a null model gives "Sign Up" and "Not interested". A model with a
            // null view-more text still supplies its own not-interested text and falls back only
            // if that text is null too.
            label: {
                if (paramAnoleAdCardModel == null || (viewMoreButtonText = paramAnoleAdCardModel.getViewMoreButtonText()) == null) {
                    viewMoreButtonText = "Sign Up";
                    if (paramAnoleAdCardModel == null) {
                        str2 = "Not interested";
                        break label;
                    }
                }
                str2 = paramAnoleAdCardModel.getNoInterestedButtonText();
                if (str2 == null) {
                    str2 = "Not interested";
                }
            }
            ActionButtonStyle actionButtonStyle = new ActionButtonStyle(viewMoreWidth, buttonHeight, viewMoreButtonText, str2);

            localComposer.endGroup(false);

            // Every computed value reaches renderLabel only through this one object.
            CardParams2 params = new CardParams2(paramFunction1, paramList, contentHeight, horizontalPadding, bottomPadding, bgImgUrl, cardStyle, actionButtonStyle);
            TextLabelComposablesKt.renderLabel(params, localComposer, 0);
        }
        // When a scope is returned, its updateBlock captures all five arguments and paramInt, so a
        // later recomposition can call render again with them.
        ScopeUpdate localScopeUpdate = localComposer.endRestartGroup();
        if (localScopeUpdate != null) {
            localScopeUpdate.updateBlock = new CommentRenderLambda(paramFunction1, paramList, paramAdapter, paramAnoleAdCardModel, paramAweme, paramInt);
        }
    }

    /**
     * Returns 106 for compact screens and 148 otherwise; render doubles this value when it
     * computes textWidth.
     */
    public static final int getContentHeight(boolean paramBoolean) {
        return paramBoolean ? 106 : 148;
    }
}
