/*
 * Fixed avatar size steps from extra small to double extra large, each converted once from dp when
 * the class loads; AvatarSizeHelper2 picks among them by preset width and scene.
 */
package app.ui;

public final class AvatarSizes {

    public static final float SIZE_XS = DpConverter.dp(14);
    public static final float SIZE_S = DpConverter.dp(16);
    public static final float SIZE_M = DpConverter.dp(18);
    public static final float SIZE_L = DpConverter.dp(20);
    public static final float SIZE_XL = DpConverter.dp(21);
    public static final float SIZE_XXL = DpConverter.dp(24);
}
