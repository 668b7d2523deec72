/*
 * Mutable single-token box, null until set; BulletinPreLayoutTask's token map stores these.
 */
package app.ui;

public final class BulletinTokenHolder {
    public String token;
}
