/*
 * Mutable holder that LinkerFactory fills one slot at a time before copying every field into a
 * LinkMicConfig constructor call. Every reference slot starts null, so whoever fills it must set
 * the fields that LinkerFactory checks as required.
 */
package app.ui;

/**
 * Builder fields for LinkMicConfig.
 */
public final class LinkMicConfigBuilder {
    /**
     * Default 0 and false persist into the config if never assigned.
     */
    public long userId = 0L;
    public boolean isHost = false;
    public LinkMicRoomInfo roomInfo = null;
    public LinkMicAppInfo appInfo = null;
    public EventSinkWrapper eventBus = null;
    public TimerBridge rtcSettings = null;
    public RequestSender logger = null;
    public LinkMicMessageRegistry linkerCallbacks = null;
    public RoomStreamCallback settingsProvider = null;
    public LinkerOwner linkerOwner = null;
    public QosEventReporter delegate = null;
    public ChannelTaskHandler extraHandler = null;
}
