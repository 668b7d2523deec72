package app.ui;

/** A text marker with a start and an end value. */
public final class Marker12 {

    /**
     * All fields are final. The constructor does not check that start is at most end, or that text
     * is non-null.
     */
    public final String text;
    public final float start;
    public final float end;

    public Marker12(String text, float start, float end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }
}
