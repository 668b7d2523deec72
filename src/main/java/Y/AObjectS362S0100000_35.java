/*
 * Serves as a one-argument function whose eleven bodies, indexes 0 through 10, all do the same
 * thing. Each passes its argument to emit on the captured RoomPreviewManager and returns Unit. The
 * index only picks which identical body runs, so any index from 0 to 10 behaves the same. An index
 * outside that range emits nothing and returns null.
 */
package Y;

import app.ui.RoomPreviewManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AObjectS362S0100000_35 implements Function1 {
    public final int dispatchIndex;
    /**
     * Declared as Object but set only from a RoomPreviewManager in the constructor. Because the
     * field is public and not final, assigning another type later would make every body's cast
     * throw.
     */
    public Object target;

    /**
     * The constructor parameter is typed, so instances built through it always hold a
     * RoomPreviewManager.
     */
    public AObjectS362S0100000_35(RoomPreviewManager target, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.target = target;
    }

    /**
     * emit's own result is discarded, and Unit is returned no matter what was emitted.
     */
    public static final Object invoke$0(AObjectS362S0100000_35 lambda, Object value) {
        ((RoomPreviewManager) lambda.target).emit(value);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AObjectS362S0100000_35 lambda, Object value) {
        ((RoomPreviewManager) lambda.target).emit(value);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AObjectS362S0100000_35 lambda, Object value) {
        ((RoomPreviewManager) lambda.target).emit(value);
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AObjectS362S0100000_35 lambda, Object value) {
        ((RoomPreviewManager) lambda.target).emit(value);
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AObjectS362S0100000_35 lambda, Object value) {
        ((RoomPreviewManager) lambda.target).emit(value);
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AObjectS362S0100000_35 lambda, Object value) {
        ((RoomPreviewManager) lambda.target).emit(value);
        return Unit.INSTANCE;
    }

    public static final Object invoke$6(AObjectS362S0100000_35 lambda, Object value) {
        ((RoomPreviewManager) lambda.target).emit(value);
        return Unit.INSTANCE;
    }

    public static final Object invoke$7(AObjectS362S0100000_35 lambda, Object value) {
        ((RoomPreviewManager) lambda.target).emit(value);
        return Unit.INSTANCE;
    }

    public static final Object invoke$8(AObjectS362S0100000_35 lambda, Object value) {
        ((RoomPreviewManager) lambda.target).emit(value);
        return Unit.INSTANCE;
    }

    public static final Object invoke$9(AObjectS362S0100000_35 lambda, Object value) {
        ((RoomPreviewManager) lambda.target).emit(value);
        return Unit.INSTANCE;
    }

    public static final Object invoke$10(AObjectS362S0100000_35 lambda, Object value) {
        ((RoomPreviewManager) lambda.target).emit(value);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        // Every case from 0 to 10 leads to the same emit call, so the dispatch changes which
        // method is called but not the outcome.
        switch (dispatchIndex) {
            case 0:
                return invoke$0(this, value);
            case 1:
                return invoke$1(this, value);
            case 2:
                return invoke$2(this, value);
            case 3:
                return invoke$3(this, value);
            case 4:
                return invoke$4(this, value);
            case 5:
                return invoke$5(this, value);
            case 6:
                return invoke$6(this, value);
            case 7:
                return invoke$7(this, value);
            case 8:
                return invoke$8(this, value);
            case 9:
                return invoke$9(this, value);
            case 10:
                return invoke$10(this, value);
        }
        // Reached only for an index outside 0..10, where the value is silently dropped.
        return null;
    }
}
