/*
 * Puts five lambdas behind one Function1 whose kind, fixed in the constructor, picks the body that
 * invoke runs. One body fetches a host activity's lifecycle through the creative service. Three
 * bodies do the same thing, dismissing a popup's dialog. The last formats a byte as lowercase hex.
 * Kinds outside 0 to 4 return null without reading the argument.
 */
package app.callbacks;

import app.ui.PopupHolder;
import app.ui.HostActivity;

import com.bytedance.ies.cutsame.util.MediaUtil;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.ICreativeSAAService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt__CharJVMKt;
import kotlin.text.a0;

public class CreativeServiceCallbacks implements Function1 {
    public final int kind;
    public CreativeServiceCallbacks(int kind) { this.kind = kind; }
    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: return invokeActivityLifecycle(this, p0);
            case 1: return invokeDismissPopupFirst(this, p0);
            case 2: return invokeDismissPopupSecond(this, p0);
            case 3: return invokeDismissPopupThird(this, p0);
            case 4: return invokeByteToHex(this, p0);
            default: return null;
        }
    }
    public static final Object invokeActivityLifecycle(CreativeServiceCallbacks self, Object p0) {
        HostActivity a = (HostActivity) p0;
        // The service is looked up again on every call. If ServiceManager returns no
        // implementation, the callback returns null instead of a lifecycle.
        ICreativeSAAService svc = ServiceManager.get().getService(ICreativeSAAService.class);
        if (svc != null) {
            return svc.activityGetLifecycleSafely(a);
        }
        return null;
    }
    public static final Object invokeDismissPopupFirst(CreativeServiceCallbacks self, Object p0) {
        PopupHolder h = (PopupHolder) p0;
        // Kinds 1, 2 and 3 have identical bodies and all return Unit.INSTANCE, so Kotlin callers
        // see a Unit result. A null holder or a null dialog throws NullPointerException.
        h.getDialog().dismiss(null);
        return Unit.INSTANCE;
    }
    public static final Object invokeDismissPopupSecond(CreativeServiceCallbacks self, Object p0) {
        PopupHolder h = (PopupHolder) p0;
        h.getDialog().dismiss(null);
        return Unit.INSTANCE;
    }
    public static final Object invokeDismissPopupThird(CreativeServiceCallbacks self, Object p0) {
        PopupHolder h = (PopupHolder) p0;
        h.getDialog().dismiss(null);
        return Unit.INSTANCE;
    }
    public static final Object invokeByteToHex(CreativeServiceCallbacks self, Object p0) {
        // A null argument throws NullPointerException when byteValue unboxes it below.
        Byte b = (Byte) p0;
        MediaUtil util = MediaUtil.INSTANCE;
        // checkRadix throws only when the radix is outside the supported range, and 16 is inside
        // it.
        CharsKt__CharJVMKt.checkRadix(16);
        // The byte is masked to 0-255 first: byte 15 gives "f", byte -1 gives "ff".
        String s = Integer.toString(b.byteValue() & 0xFF, 16);
        return a0.LJJJJI(2, s);
    }
}
