/*
 * Provides one shared BizType instance whose super constructor receives the "bulletin" tag.
 */
package app.ui;

public final class BulletinSource extends BizType {
    public static final BulletinSource INSTANCE = new BulletinSource();

    public BulletinSource() {
        super("bulletin");
    }
}
