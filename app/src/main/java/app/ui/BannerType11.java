/*
 * Base for fixed banner kinds, each holding one integer type code.
 */
package app.ui;

public abstract class BannerType11 {
    public final int type;

    public BannerType11(int i) {
        this.type = i;
    }
}
