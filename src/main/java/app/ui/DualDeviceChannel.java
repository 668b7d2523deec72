/*
 * Channel that the strategies call to set the peer device id and to send typed messages.
 */
package app.ui;

/**
 *  抽象的双机直播通道
 */
public interface DualDeviceChannel {
    void setPeerDid(String str);

    void sendMessage(int i, String str, String str2);

    void notifyError(int i, String str);

    void setStrategy(DualDeviceStrategy dualDeviceStrategy);

    boolean isWsConnected();

    void release();
}
