/*
 * Supplies fresh empty containers and a transition configuration on demand through Function0. The
 * constructor fixes a selector, and invoke() forwards to the matching factory, so each call builds
 * a new object rather than reusing one.
 */
package Y;

import X.ObservableList;
import X.TransitionConfig2;

import com.ss.android.ugc.aweme.qrcode.QRCodeFragment;
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

import kotlin.jvm.functions.Function0;

public class AObjectS74S0000000_29 implements Function0 {
    public final int $t;

    public AObjectS74S0000000_29(int i) {
        this.$t = i;
    }

    public static final Object invoke$0(AObjectS74S0000000_29 self) {
        return new ConcurrentHashSet<>();
    }

    public static final Object invoke$1(AObjectS74S0000000_29 self) {
        return new ConcurrentHashSet<>();
    }

    public static final Object invoke$2(AObjectS74S0000000_29 self) {
        return new ObservableList<>();
    }

    public static final Object invoke$3(AObjectS74S0000000_29 self) {
        String str = QRCodeFragment._pnsPageId;
        return new TransitionConfig2(0);
    }

    @Override
    public final Object invoke() {
        // Cases 0 and 1 both yield a new ConcurrentHashSet, 2 an ObservableList and 3 a
        // TransitionConfig2 built with 0; selectors outside 0 to 3 return null.
        switch (this.$t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            default:
                return null;
        }
    }
}
