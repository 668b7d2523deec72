/*
 * Base for tasks that carry an id and a name and report to a listener. Subclasses decide which
 * parameters they accept, how they process and execute, and what result they return.
 */
package app.ui;

import org.json.JSONObject;

public abstract class RhythmTask {
    public final ValueListener4 listener;
    public final String name;
    public final int id;

    public abstract boolean accepts(OneKeyAlgorithmParam param);

    public abstract void process(OneKeyAlgorithmParam param);

    public abstract void execute();

    public abstract JSONObject getResult();

    public RhythmTask(int id, String name, ValueListener4 listener) {
        this.id = id;
        this.name = name;
        this.listener = listener;
    }
}
