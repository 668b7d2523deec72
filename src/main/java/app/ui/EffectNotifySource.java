/*
 * Supplies an effect record's ids, optional names and avoid rule. It also receives calls such as
 * markShown, which EffectNotifyRecord makes during construction.
 */
package app.ui;

public interface EffectNotifySource {
    void markShown();

    String getAnimName();

    MessageType5 getAvoidRule();

    int getBiz();

    String getBizName();

    int getComponent();

    long getInactiveTotal();

    void setPriority(int priority);

    int getScene();

    String getSceneName();

    void resetTimer();

    void markInactive();

    boolean isClickToRoute();
}
