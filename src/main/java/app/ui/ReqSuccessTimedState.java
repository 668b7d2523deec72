package app.ui;

public final class ReqSuccessTimedState extends TimedState {
    public ReqSuccessTimedState() {
        // Timed state named "req_success", stamped with the time of creation.
        super("req_success");
    }
}
