/*
 * Plain holder of one avatar's drawable resource id and whether it is shown selected.
 */
package app.ui;

public final class AvatarItem {
    public int imageResId;
    public boolean selected;
}
