package app.ui;

public interface Freezable {
    /**
     * Called when the view should "freeze" in place.
     */
    public void freeze();
}
