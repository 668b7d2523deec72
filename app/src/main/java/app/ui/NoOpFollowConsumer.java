/*
 * Shared consumer instance that discards each value it receives, doing nothing but open and close
 * one trace section.
 */
package app.ui;

public final class NoOpFollowConsumer<T> implements Consumer2 {
    public static final NoOpFollowConsumer INSTANCE = new NoOpFollowConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("ProgrammedLiveFollowCardWidget@cec8.loadUser$8");
        TraceSection.end("ProgrammedLiveFollowCardWidget@cec8.loadUser$8");
    }
}
