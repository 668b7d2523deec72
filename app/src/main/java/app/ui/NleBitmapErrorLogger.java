/*
 * Logs a failed bitmap fetch by printing "Error: " and the throwable's message to standard output.
 * The print sits between trace begin and end marks, and no other handling takes place.
 */
package app.ui;

public final class NleBitmapErrorLogger<T> implements Consumer2 {
    public static final NleBitmapErrorLogger instance = new NleBitmapErrorLogger();

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("ImageSynthesisTask@c8d1.getNLEBitmap$3");
        Throwable throwable = (Throwable) obj;
        System.out.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Error: ").append(throwable.getMessage())));
        TraceSection.end("ImageSynthesisTask@c8d1.getNLEBitmap$3");
    }
}
