package app.ui;

public interface MessageListener6<IM_MESSAGE> {
    /**
     * Receives one message per call. IM_MESSAGE sets the message type.
     */
    public void onMessage(IM_MESSAGE msg);
}
