/*
 * Clears per-type animation data from a Bundle that carries android:activity.* keys. It reads
 * android:activity.animType, resets the type to 0, and removes only the keys that belong to that
 * type's group. Any Throwable raised along the way is caught and wrapped rather than propagated,
 * including one caused by a null bundle, so callers never see a failure.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Result;
import kotlin.Unit;

public final class AnimationCompat {
    public static final void clearAnimationExtras(Bundle bundle) {
        Object result;
        try {
            // Bundle.getInt yields 0 for a missing key. A value of 0, or any value not listed
            // below, falls through and leaves the bundle unchanged.
            switch (bundle.getInt("android:activity.animType")) {
                case 1:
                    bundle.putInt("android:activity.animType", 0);
                    bundle.remove("android:activity.animEnterRes");
                    bundle.remove("android:activity.animExitRes");
                    bundle.remove("android:activity.backgroundColor");
                    bundle.remove("android:activity.animStartListener");
                    break;
                case 2:
                case 11:
                    bundle.putInt("android:activity.animType", 0);
                    bundle.remove("android:activity.animStartX");
                    bundle.remove("android:activity.animStartY");
                    bundle.remove("android:activity.animWidth");
                    bundle.remove("android:activity.animHeight");
                    break;
                // Types 3, 4, 8 and 9 share one cleanup that drops the thumbnail and the start
                // listener as well as the geometry keys.
                case 8:
                case 9:
                case 3:
                case 4:
                    bundle.putInt("android:activity.animType", 0);
                    bundle.remove("android:activity.animThumbnail");
                    bundle.remove("android:activity.animStartX");
                    bundle.remove("android:activity.animStartY");
                    bundle.remove("android:activity.animWidth");
                    bundle.remove("android:activity.animHeight");
                    bundle.remove("android:activity.animStartListener");
                    break;
                case 10:
                    bundle.putInt("android:activity.animType", 0);
                    bundle.remove("android:activity.animInPlaceRes");
                    break;
            }
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable throwable) {
            result = new Result.Failure(throwable);
            Result2.constructor_impl(result);
        }
        Result2.exceptionOrNull_impl(result);
    }
}
