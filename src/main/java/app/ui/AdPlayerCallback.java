/*
 * Extends MeasurementBinder with ad lifecycle callbacks: start, skip and complete take a String
 * id, error takes a code, and the others take a source object.
 */
package app.ui;

public interface AdPlayerCallback extends MeasurementBinder {
    void onAdComplete(String cId);

    void onAdDismiss(PlayerStatusSource source);

    void onAdError(String code);

    void onAdReward(PlayerStateSource source);

    void onAdShow(PlayerStatusSource source);

    void onAdSkip(String cId);

    void onAdStart(String cId);

    void onAdStateChange(PlayerStateSource source);
}
