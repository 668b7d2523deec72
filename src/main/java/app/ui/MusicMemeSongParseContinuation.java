/*
 * Continuation that stores state between calls into MusicShareLauncher.parse: the last resumed
 * value, a label, a result slot, and the firstRef and secondRef slots.
 */
package app.ui;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.external.composer.MusicMemeSongParser",
        f = "MusicMemeSongParser.kt",
        l = 79,
        m = "parse"
)
public final class MusicMemeSongParseContinuation extends ContinuationImpl {
    public Object data;
    public int label;
    public final MusicShareLauncher launcher;
    public Object result;
    public ObjectRef firstRef;
    public ObjectRef secondRef;

    public MusicMemeSongParseContinuation(MusicShareLauncher launcher, Continuation<? super MusicMemeSongParseContinuation> continuation) {
        super((Continuation) continuation);
        this.launcher = launcher;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        TraceLogger.begin("MusicMemeSongParser@d5b5.parse$1");
        this.data = data;
        // The top bit of label is set before parse is re-entered with this object as its
        // continuation. parse gets null for both other arguments, and its return value is passed
        // back unchanged.
        this.label |= Integer.MIN_VALUE;
        Object parsed = this.launcher.parse(null, null, this);
        TraceLogger.end("MusicMemeSongParser@d5b5.parse$1");
        return parsed;
    }
}
