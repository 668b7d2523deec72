package app.ui;

/**
 * Listens to drawable events.
 */
public interface IntEventListener {

    /**
     * Receives a drawable resource id. Each implementation decides which ids matter.
     */
    void onDrawable(int img);
}
