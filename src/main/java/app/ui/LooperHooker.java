/*
 * Swaps the main Looper's static sObserver for an ObserverWrapper through reflection and detaches
 * a recorded logging printer from the main looper. The static block creates the wrapper and
 * resolves the private fields once. A failure there sets hookState to -1, and installHook acts
 * only while hookState is 0. installHook must run on the main thread above SDK 28, and success
 * sets hookState to 1.
 */
package app.ui;

import android.os.Build;
import android.os.Looper;
import android.util.Printer;

import com.bytedance.otis.optimise.lancet.ObserverWrapper;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class LooperHooker {
    public static final ArrayList<Printer> savedPrinters = new ArrayList<>(3);
    public static final Looper mainLooper = Looper.getMainLooper();
    public static Printer loggingPrinter = null;
    public static volatile boolean installed = false;
    public static ObserverWrapper observerWrapper;
    public static Object originalObserver;
    public static boolean observerOverride;
    /**
     * 0 until install, 1 once the wrapper is in place, and -1 after a setup or install failure.
     */
    public static int hookState;
    public static final Field loggingField;
    public static final Field observerField;

    static {
        observerWrapper = null;
        observerOverride = false;
        try {
            // If the wrapper cannot be built, the field lookups below are skipped as well.
            observerWrapper = new ObserverWrapper();
        } catch (Throwable t) {
            hookState = -1;
        }
        Field logging = null;
        Field observer = null;
        try {
            if (hookState != -1) {
                logging = ReflectUtils.findField(Looper.class, "mLogging");
                if (Build.VERSION.SDK_INT > 28) {
                    // Looked up only above SDK 28; otherwise observerField stays null.
                    observer = ReflectUtils.findField(Looper.class, "sObserver");
                }
            }
        } catch (Throwable t2) {
            hookState = -1;
        }
        loggingField = logging;
        observerField = observer;
    }

    // Replaces the main looper's observer with the wrapper and detaches its logging printer.
    public static void installHook() {
        if (hookState == 0 && mainLooper == Looper.myLooper() && Build.VERSION.SDK_INT > 28) {
            try {
                if (observerField == null || loggingField == null) {
                    hookState = -1;
                    return;
                }
                // sObserver is a static field, so the receiver is null; a null result means no
                // observer is installed yet.
                originalObserver = observerField.get((Object) null);
                if (originalObserver == null) {
                    observerField.set((Object) null, observerWrapper);
                    hookState = 1;
                } else if (observerOverride) {
                    Class<?> observerCls = Class.forName(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(Looper.class.getName()).append("$Observer")));
                    if (observerCls.isAssignableFrom(originalObserver.getClass())) {
                        ObserverWrapper observerWrapper2 = observerWrapper;
                        observerWrapper2.setOriginObserver(new ObserverMethods(observerCls, originalObserver));
                        observerField.set((Object) null, observerWrapper2);
                        hookState = 1;
                    }
                }
                // Only a printer that other code has stored in loggingPrinter is detached; it is
                // saved once, and then mLogging is cleared.
                if (loggingPrinter == null || savedPrinters.contains(loggingPrinter)) {
                    return;
                }
                savedPrinters.add(loggingPrinter);
                try {
                    // A failed clear is ignored, and loggingPrinter is still reset.
                    loggingField.set(mainLooper, (Object) null);
                } catch (Exception e) {
                }
                loggingPrinter = null;
            } catch (IllegalArgumentException | IllegalAccessException | ClassNotFoundException | NoSuchMethodException e2) {
                hookState = -1;
            }
        }
    }
}
