/*
 * Declares callbacks for audio record results, silent and clip time ranges, and init, release and
 * reset steps.
 */
package app.ui;

public interface CollageActionListener {

    void onConsume(AudioRecordResult audioRecordResult);

    boolean onAttach(SilentTimeRange silentTimeRange);

    void onInit();

    void onRelease();

    void onReset();

    void onRegister(ClipTimeRange clipTimeRange);
}
