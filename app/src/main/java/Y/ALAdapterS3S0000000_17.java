/*
 * Animator listener holding only a kind tag; all callbacks stay inherited no-ops.
 */
package Y;

import android.animation.AnimatorListenerAdapter;

public class ALAdapterS3S0000000_17 extends AnimatorListenerAdapter {
    public final int kind;


    public ALAdapterS3S0000000_17(int kind) {
        this.kind = kind;


    }
}
