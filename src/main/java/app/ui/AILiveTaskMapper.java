/*
 * Maps each incoming text to a new AsyncSingle, which runs a generation task for that text with
 * the stored component and prompt.
 */
package app.ui;

public final class AILiveTaskMapper<T, R> implements ResultMapper4 {
    public final ElapsedTime startTime;
    public final AILiveWritingComponent component;
    public final String prompt;

    public AILiveTaskMapper(ElapsedTime elapsedTime, AILiveWritingComponent aILiveWritingComponent, String str) {
        this.startTime = elapsedTime;
        this.component = aILiveWritingComponent;
        this.prompt = str;
    }

    @Override
    public final Object apply(Object obj) {
        String text = (String) obj;
        // Writes the current time into the shared holder each time a text arrives, overwriting any
        // earlier stamp.
        this.startTime.element = System.currentTimeMillis();
        return AsyncSingle.create(new AILiveTaskSubscriber<>(this.component, this.prompt, text));
    }
}
