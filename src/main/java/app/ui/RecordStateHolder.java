/*
 * Keeps the entry click type in memory, starting at single click. It reads and writes the record
 * switch through the record settings obtained from a service locator on each call, passing false
 * when it reads.
 */
package app.ui;

public final class RecordStateHolder implements SpeedStateHolder {
    public ClickType9 enterFrom = ClickType9.ENTER_FROM_SINGLE_CLICK;

    @Override
    public void setState(ClickType9 state) {
        this.enterFrom = state;
    }

    @Override
    public ClickType9 getState() {
        return this.enterFrom;
    }

    @Override
    public void setRecordSwitch(boolean exp) {
        ServiceLocator30.get().getRecordSettings().setSwitchEnabled(exp);
    }

    @Override
    public boolean isRecordSwitch() {
        return ServiceLocator30.get().getRecordSettings().isSwitchEnabled(false);
    }
}
