/*
 * Runs one of two list tasks chosen by kind, and each task reads the shared count and the four
 * object fields in its own way. Kind 0 assigns transition names to two sets of views. Kind 1
 * computes a diff on the calling thread and hands the result to an adapter list's main-thread
 * executor. Both rethrow only the exceptions that ExceptionFilter does not mark ignorable, and
 * neither one uses TraceLogger.
 */
package Y;

import app.ui.AdapterList;
import app.ui.DiffCalculator;
import app.ui.DiffResult4;
import app.ui.DiffTaskCallback;
import app.ui.ExceptionFilter;
import app.ui.WindowInsetsHelper3;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

public class ARunnableS3S0401000_32 implements Runnable {
    // Selects which of the merged bodies run() executes.
    public final int kind;
    public int count;
    /**
     * Kind 0 reads first and third as lists of views, and second and fourth as the lists of names
     * that pair with them. Kind 1 reads fourth as an AdapterList.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public ARunnableS3S0401000_32(int count, Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.count = count;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public static final void runApplyTransitionNames(ARunnableS3S0401000_32 runnable) {
        try {
            runnable.applyTransitionNames();
            return;
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
            return;
        }
    }

    public static final void runDiff(ARunnableS3S0401000_32 runnable) {
        try {
            // The diff is computed right here, with this runnable wrapped as the callback. Only
            // the delivery of the result moves to mainThreadExecutor, as kind 6 of
            // ARunnableS98S0200000_32.
            DiffResult4 result = DiffCalculator.calculateDiff(new DiffTaskCallback(runnable), true);
            ((AdapterList) runnable.fourth).mainThreadExecutor.execute(new ARunnableS98S0200000_32(result, runnable, 6));
            return;
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
            return;
        }
    }

    public final void applyTransitionNames() {
        // Index i pairs first[i] with second[i] and third[i] with fourth[i]. Each list needs at
        // least count entries, and a count of 0 does nothing.
        for (int i = 0; i < this.count; i++) {
            WindowInsetsHelper3.setTransitionName((View) ListProtector.get((ArrayList) this.first, i), (String) ListProtector.get((ArrayList) this.second, i));
            WindowInsetsHelper3.setTransitionName((View) ListProtector.get((ArrayList) this.third, i), (String) ListProtector.get((ArrayList) this.fourth, i));
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                runApplyTransitionNames(this);
                return;
            case 1:
                runDiff(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
