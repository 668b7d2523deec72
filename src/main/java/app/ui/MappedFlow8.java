/*
 * Adapts the FlowSource3 held in source. Collecting wraps the downstream ValueCollector in a
 * FaceVerifyCollector whose second argument is kind plus 2, passes that wrapper and the same
 * ResumeCallback to the source's collect, and then adjusts the result. The five static variants
 * differ only in that argument, and the instance collect picks one of them by kind.
 */
package app.ui;

import Y.FaceVerifyCollector;

import kotlin.Unit;

public class MappedFlow8 implements FlowSource3 {

    // Selects which collector variant wraps the downstream collector.
    public final int kind;
    /**
     * Cast to FlowSource3 on every collect, so it must implement that interface.
     */
    public Object source;

    public MappedFlow8(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    public static final Object collect(MappedFlow8 flow, ValueCollector collector, ResumeCallback callback) {
        Object result = ((FlowSource3) flow.source).collect(new FaceVerifyCollector(collector, 2), callback);
        // A result identical to CoroutineMarkers.suspendedMarker() is passed back as is; any other
        // value, null included, is replaced by Unit.LIZ.
        if (result != CoroutineMarkers.suspendedMarker()) {
            result = Unit.LIZ;
        }

        return result;
    }

    public static final Object collect1(MappedFlow8 flow, ValueCollector collector, ResumeCallback callback) {
        Object result = ((FlowSource3) flow.source).collect(new FaceVerifyCollector(collector, 3), callback);
        if (result != CoroutineMarkers.suspendedMarker()) {
            result = Unit.LIZ;
        }

        return result;
    }

    public static final Object collect2(MappedFlow8 flow, ValueCollector collector, ResumeCallback callback) {
        Object result = ((FlowSource3) flow.source).collect(new FaceVerifyCollector(collector, 4), callback);
        if (result != CoroutineMarkers.suspendedMarker()) {
            result = Unit.LIZ;
        }

        return result;
    }

    public static final Object collect3(MappedFlow8 flow, ValueCollector collector, ResumeCallback callback) {
        Object result = ((FlowSource3) flow.source).collect(new FaceVerifyCollector(collector, 5), callback);
        if (result != CoroutineMarkers.suspendedMarker()) {
            result = Unit.LIZ;
        }

        return result;
    }

    public static final Object collect4(MappedFlow8 flow, ValueCollector collector, ResumeCallback callback) {
        Object result = ((FlowSource3) flow.source).collect(new FaceVerifyCollector(collector, 6), callback);
        if (result != CoroutineMarkers.suspendedMarker()) {
            result = Unit.LIZ;
        }

        return result;
    }

    @Override
    public final Object collect(ValueCollector collector, ResumeCallback callback) {
        // Kind maps to the wrapper argument by adding 2: for kind 3, collect3 builds
        // FaceVerifyCollector(collector, 5). Kinds outside 0 to 4 return null without touching
        // source.
        switch (this.kind) {
            case 0:
                return collect(this, collector, callback);
            case 1:
                return collect1(this, collector, callback);
            case 2:
                return collect2(this, collector, callback);
            case 3:
                return collect3(this, collector, callback);
            case 4:
                return collect4(this, collector, callback);
            default:
                return null;
        }
    }
}
