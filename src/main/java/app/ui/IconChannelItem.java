package app.ui;

public final class IconChannelItem extends LoginItem {
    public final Integer titleRes;
    public final Integer iconRes;

    public IconChannelItem() {
        this(null, null);
    }

    /**
     * Either resource id may be null; the renderer passes both through unchanged.
     */
    public IconChannelItem(Integer num, Integer num2) {
        super(0, 0, 0, false, null, null, 127);
        this.titleRes = num;
        this.iconRes = num2;
    }
}
