/*
 * Singleton StringMarker exposing one Android string resource ID as TEXT_RES.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class StringResourceHolder2 implements StringMarker {

    public static final StringResourceHolder2 INSTANCE = new StringResourceHolder2();

    public static final int TEXT_RES = R.string.i4s;
}
