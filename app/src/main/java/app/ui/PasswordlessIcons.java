/*
 * Exposes twelve drawable resources as shared IllustrationResource constants. Each constant wraps
 * one id from the app's R class and is created once, when the class is first initialized. Callers
 * pick an icon by field name.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PasswordlessIcons {

    public static final IllustrationResource iconPrimary;

    public static final IllustrationResource iconSecondary;

    public static final IllustrationResource iconTertiary;

    public static final IllustrationResource iconQuaternary;

    public static final IllustrationResource iconQuinary;

    public static final IllustrationResource iconSenary;

    public static final IllustrationResource iconSeptenary;

    public static final IllustrationResource iconOctonary;

    public static final IllustrationResource iconNonary;

    public static final IllustrationResource iconDenary;

    public static final IllustrationResource iconUndenary;

    public static final IllustrationResource iconDuodenary;

    static {
        // Every field is static final, so each is assigned exactly once in this block and the same
        // instance is shared by all readers. Swapping ids here changes which drawable each field
        // name yields everywhere it is used.
        iconPrimary = new IllustrationResource(R.drawable.m8);
        iconSecondary = new IllustrationResource(R.drawable.mk);
        iconTertiary = new IllustrationResource(R.drawable.mn);
        iconQuaternary = new IllustrationResource(R.drawable.nf);
        iconQuinary = new IllustrationResource(R.drawable.o4);
        iconSenary = new IllustrationResource(R.drawable.oe);
        iconSeptenary = new IllustrationResource(R.drawable.q_);
        iconOctonary = new IllustrationResource(R.drawable.qf);
        iconNonary = new IllustrationResource(R.drawable.ql);
        iconDenary = new IllustrationResource(R.drawable.rj);
        iconUndenary = new IllustrationResource(R.drawable.sq);
        iconDuodenary = new IllustrationResource(R.drawable.tg);
    }
}
