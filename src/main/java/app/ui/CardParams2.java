/*
 * Immutable parameter bundle passed from AddSongEntranceContent.render to renderLabel: the action
 * callback, the color list, layout sizes, the background image URL, and the nested card and button
 * styles.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardParams2
{
    public final Function1<RenderScope, Unit> onAction;
    public final List<ColorValue> colors;
    public final float contentHeight;
    public final float horizontalPadding;
    public final float cornerRadius;
    public final float bottomPadding;
    public final String backgroundUrl;
    public final CardStyle5 cardStyle;
    public final ActionButtonStyle buttonStyle;

    /**
     * The argument order differs from the field order: the third float is bottomPadding, and
     * cornerRadius is fixed at 16 rather than passed in. The callback arrives as a raw Function1
     * and is stored unchecked.
     */
    public CardParams2(Function1 paramFunction1, List<ColorValue> paramList, float paramFloat1, float paramFloat2, float paramFloat3, String paramString, CardStyle5 paramCardStyle, ActionButtonStyle paramActionButtonStyle)
    {
        this.onAction = paramFunction1;
        this.colors = paramList;
        this.contentHeight = paramFloat1;
        this.horizontalPadding = paramFloat2;
        this.cornerRadius = 16.0F;
        this.bottomPadding = paramFloat3;
        this.backgroundUrl = paramString;
        this.cardStyle = paramCardStyle;
        this.buttonStyle = paramActionButtonStyle;
    }
}
