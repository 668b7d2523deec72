/*
 * Callbacks for a listener with a scene name: change notifications carrying a priority, tag and
 * flag, plus start, stop and destroy lifecycle calls.
 */
package app.ui;

public interface PolicyListener<DATA> {
    public abstract String getScene();

    public abstract void onChanged(SecondPriorityMarker priority, String tag, boolean flag);

    public abstract void onDestroy();

    public abstract void onStart();

    public abstract void onStop();
}
