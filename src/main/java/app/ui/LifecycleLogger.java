/*
 * Observer that writes one message for each of onCreate, onStart and onResume to a sink opened
 * once from the second constructor argument. Each message is the tag followed by @ and the step
 * name, built in a builder from StringBuilderUtils and turned into a string with
 * toStringAndRecycle.
 */
package app.ui;

public final class LifecycleLogger implements PageLifecycleObserver
{
    public final String tag;
    public final LogSink sink;
    
    @Override
    public final void onCreate() {
        // Example: with tag RecordPage the message is RecordPage@onCreate.
        final String message = StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.newBuilder().append(this.tag).append("@onCreate"));
        LifecycleLogWriter.write(this.sink, message);
    }
    
    @Override
    public final void onResume() {
        final String message = StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.newBuilder().append(this.tag).append("@onResume"));
        LifecycleLogWriter.write(this.sink, message);
    }
    
    @Override
    public final void onStart() {
        final String message = StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.newBuilder().append(this.tag).append("@onStart"));
        LifecycleLogWriter.write(this.sink, message);
    }
    
    public LifecycleLogger(final String tag, final String s) {
        this.tag = tag;
        // The sink is opened once here and reused by every callback on this instance.
        this.sink = LifecycleLogWriter.openSink(s);
    }
}
