package app.ui;

public final class OutTimeState extends TimedState {
    public OutTimeState() {
        // Timed state named "out_time", stamped with the time of creation.
        super("out_time");
    }
}
